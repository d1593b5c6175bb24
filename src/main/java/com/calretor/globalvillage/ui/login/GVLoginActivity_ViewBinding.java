/*
 * Connects the login activity's views to its click handlers. Each of the nine views is found in
 * the root, kept in a field and given a listener that forwards a click to one handler, and unbind
 * reverses this in the same order. The fields are read only by unbind, which needs them to reach
 * the views again. A binding instance may be unbound once only.
 */
package com.calretor.globalvillage.ui.login;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVLoginActivity_ViewBinding implements Unbinder {
  public GVLoginActivity target;

  public View btnUAELogin;

  public View btnSignIn;

  public View fbLogin;

  public View googleLogin;

  public View twitterLogin;

  public View tvForgotPassword;

  public View signUp;

  public View chatFab;

  public View ivBack;

  @UiThread
  public GVLoginActivity_ViewBinding(GVLoginActivity target) {
    // Uses the window's decor view as the root, so any id inside the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GVLoginActivity_ViewBinding(final GVLoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message: if btnUAELogin is missing, an
    // IllegalStateException mentioning getUAEProfile is thrown before any listener is set.
    view = Utils.findRequiredView(source, R.id.btnUAELogin, "method 'getUAEProfile'");
    btnUAELogin = view;
    // The debouncing listener ignores clicks until the main thread re-enables them after the
    // current one. Its enabled flag is shared by all such listeners, so tapping two of these
    // buttons at once triggers only the first, and one tap on sign-in cannot call submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getUAEProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSignIn, "method 'submit'");
    btnSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.fbLogin, "method 'facebookClick'");
    fbLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.facebookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.googleLogin, "method 'googleSignInClick'");
    googleLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.googleSignInClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.twitterLogin, "method 'twitterSignInClick'");
    twitterLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.twitterSignInClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgotPassword, "method 'forgotPasswordClick'");
    tvForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgotPasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.signUp, "method 'signUpClick'");
    signUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.chatFab, "method 'openChat'");
    chatFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // Target goes null first, so a repeated call stops at the check before touching view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Every listener holds the activity, so each one is removed before its field is nulled;
    // otherwise the views would keep a finished activity reachable.
    btnUAELogin.setOnClickListener(null);
    btnUAELogin = null;
    btnSignIn.setOnClickListener(null);
    btnSignIn = null;
    fbLogin.setOnClickListener(null);
    fbLogin = null;
    googleLogin.setOnClickListener(null);
    googleLogin = null;
    twitterLogin.setOnClickListener(null);
    twitterLogin = null;
    tvForgotPassword.setOnClickListener(null);
    tvForgotPassword = null;
    signUp.setOnClickListener(null);
    signUp = null;
    chatFab.setOnClickListener(null);
    chatFab = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
