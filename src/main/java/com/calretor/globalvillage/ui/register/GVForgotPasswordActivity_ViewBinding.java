package com.calretor.globalvillage.ui.register;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import d6.c_2;
import d6.f_2;

import u.h1_2;

public final class GVForgotPasswordActivity_ViewBinding implements Unbinder {
  public GVForgotPasswordActivity target;

  public View btnSend;

  public View ivBack;

  /**
   * Binds against the window's decor view, so every id below must already be in the activity's
   * content when this runs.
   */
  @h1_2
  public GVForgotPasswordActivity_ViewBinding(GVForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @h1_2
  public GVForgotPasswordActivity_ViewBinding(final GVForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = f_2.e(source, R.id.btnSend, "method 'forgotPassword'");
    btnSend = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View p0) {
        target.forgotPassword();
      }
    });
    view = f_2.e(source, R.id.ivBack, "method 'onBackClick'");
    ivBack = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View p0) {
        target.onBackClick();
      }
    });
  }

  /**
   * A second call throws, because target is nulled first. Listeners are removed so that taps after
   * unbind never reach the activity.
   */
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
