/*
 * Connects two views of GVForgotPasswordActivity's layout to its methods: a tap on btnSend runs
 * forgotPassword and a tap on ivBack runs onBackClick. The constructor looks up each view and
 * attaches a debouncing click listener. Later, unbind detaches both listeners and drops every
 * reference, so construction must come first and unbind may run only once.
 */
package com.calretor.globalvillage.ui.register;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVForgotPasswordActivity_ViewBinding implements Unbinder {
  public GVForgotPasswordActivity target;

  public View btnSend;

  public View ivBack;

  @UiThread
  public GVForgotPasswordActivity_ViewBinding(GVForgotPasswordActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GVForgotPasswordActivity_ViewBinding(final GVForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSend, "method 'forgotPassword'");
    btnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClick'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    GVForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnSend.setOnClickListener(null);
    btnSend = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
