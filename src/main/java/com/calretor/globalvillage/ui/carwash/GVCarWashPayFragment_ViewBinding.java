/*
 * Binds the pay fragment's two buttons: googlePayButton calls googlePay and btnPay calls washPay
 * on the fragment. The views stay referenced until unbind, which detaches both listeners and nulls
 * every field.
 */
package com.calretor.globalvillage.ui.carwash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

import androidx.annotation.UiThread;

public final class GVCarWashPayFragment_ViewBinding implements Unbinder {
  public GVCarWashPayFragment target;

  public View googlePayButton;

  public View btnPay;

  @UiThread
  public GVCarWashPayFragment_ViewBinding(final GVCarWashPayFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception mentioning 'googlePay' if source lacks this id, so both payment
    // buttons must exist in the layout.
    view = Utils.findRequiredView(source, R.id.googlePayButton, "method 'googlePay'");
    googlePayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.googlePay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPay, "method 'washPay'");
    btnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.washPay();
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against a second unbind; target doubles as the bound-or-cleared flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    googlePayButton.setOnClickListener(null);
    googlePayButton = null;
    btnPay.setOnClickListener(null);
    btnPay = null;
  }
}
