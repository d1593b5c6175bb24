/*
 * Binds three views of GVValidateOtpActivity to its methods: validateOtp to validateOtp, ivBack to
 * back and resendOtp to resendOtp. The constructor attaches debounced click listeners, and unbind,
 * which is allowed once, removes them and clears every reference.
 */
package com.calretor.globalvillage.ui.register;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVValidateOtpActivity_ViewBinding implements Unbinder {
  public GVValidateOtpActivity target;

  public View validateOtp;

  public View ivBack;

  public View resendOtp;

  @UiThread
  public GVValidateOtpActivity_ViewBinding(GVValidateOtpActivity target) {
    // The decor view serves as the root here, so the activity's content must be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GVValidateOtpActivity_ViewBinding(final GVValidateOtpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.validateOtp, "method 'validateOtp'");
    validateOtp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validateOtp();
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
    view = Utils.findRequiredView(source, R.id.resendOtp, "method 'resendOtp'");
    resendOtp = view;
    // Debouncing drops a repeated tap in the same main-thread pass, so one quick double tap on
    // resendOtp calls resendOtp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendOtp();
      }
    });
  }

  @Override
  public void unbind() {
    GVValidateOtpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check above.
    this.target = null;

    validateOtp.setOnClickListener(null);
    validateOtp = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
    resendOtp.setOnClickListener(null);
    resendOtp = null;
  }
}
