/*
 * Wires twelve views of GVRegisterActivity's layout to handler methods on the activity, for
 * example btnCreateAccount to submit, and fbRegister, googleRegister and twitterRegister to
 * facebookClick, googleSignInClick and twitterSignInClick. The constructor finds each view under a
 * root and gives it a debouncing click listener that forwards the tap to the target. The public
 * fields keep the views so that unbind can strip the listeners later. Construction must happen
 * after the layout exists, and unbind may run once only, after which this object no longer holds
 * the activity.
 */
package com.calretor.globalvillage.ui.register;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; that null is what lets unbind detect a second call.
   */
  public GVRegisterActivity target;

  public View selectedTitles;

  public View etMobileCode;

  public View rootPanel;

  public View headerLayout;

  public View chatFab;

  public View btnCreateAccount;

  public View fbRegister;

  public View googleRegister;

  public View twitterRegister;

  public View btnRegisterUAE;

  public View tvSignIn;

  public View ivBack;

  @UiThread
  public GVRegisterActivity_ViewBinding(GVRegisterActivity target) {
    // Takes the decor view as the root, so setContentView must already have run or every required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GVRegisterActivity_ViewBinding(final GVRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the view and the quoted method text
    // when the id is absent under source. A layout missing any of these twelve ids therefore fails
    // here rather than at the first tap.
    view = Utils.findRequiredView(source, R.id.selectedTitles, "method 'selectTilesType'");
    selectedTitles = view;
    // The debounce state is shared by all such listeners, so a second tap arriving before the main
    // thread's next pass, on this or any other bound view, is dropped; for example, a quick double
    // tap on btnCreateAccount calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTilesType();
      }
    });
    view = Utils.findRequiredView(source, R.id.etMobileCode, "method 'selectMobileCode'");
    etMobileCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMobileCode();
      }
    });
    // rootPanel and headerLayout both run the same hideKeyBoard handler, so any change to that
    // method affects taps on both views.
    view = Utils.findRequiredView(source, R.id.rootPanel, "method 'hideKeyBoard'");
    rootPanel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideKeyBoard();
      }
    });
    view = Utils.findRequiredView(source, R.id.headerLayout, "method 'hideKeyBoard'");
    headerLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideKeyBoard();
      }
    });
    view = Utils.findRequiredView(source, R.id.chatFab, "method 'openChat'");
    chatFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCreateAccount, "method 'submit'");
    btnCreateAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.fbRegister, "method 'facebookClick'");
    fbRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.googleRegister, "method 'googleSignInClick'");
    googleRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.googleSignInClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.twitterRegister, "method 'twitterSignInClick'");
    twitterRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.twitterSignInClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegisterUAE, "method 'btnRegisterUAE'");
    btnRegisterUAE = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRegisterUAE();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSignIn, "method 'signIn'");
    tvSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    GVRegisterActivity target = this.target;
    // A second unbind, or one made after the target was cleared, throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity, before the field is nulled.
    selectedTitles.setOnClickListener(null);
    selectedTitles = null;
    etMobileCode.setOnClickListener(null);
    etMobileCode = null;
    rootPanel.setOnClickListener(null);
    rootPanel = null;
    headerLayout.setOnClickListener(null);
    headerLayout = null;
    chatFab.setOnClickListener(null);
    chatFab = null;
    btnCreateAccount.setOnClickListener(null);
    btnCreateAccount = null;
    fbRegister.setOnClickListener(null);
    fbRegister = null;
    googleRegister.setOnClickListener(null);
    googleRegister = null;
    twitterRegister.setOnClickListener(null);
    twitterRegister = null;
    btnRegisterUAE.setOnClickListener(null);
    btnRegisterUAE = null;
    tvSignIn.setOnClickListener(null);
    tvSignIn = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
