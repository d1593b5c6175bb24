/*
 * Binds the rlQrCode view of GVPromoPagerFragment to mediaBarcode, so a click on it runs that
 * method. The caller must pass the fragment's root view as source, since no constructor derives it
 * from the target.
 */
package com.calretor.globalvillage.ui.promo;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVPromoPagerFragment_ViewBinding implements Unbinder {
  public GVPromoPagerFragment target;

  public View qrCodeView;

  @UiThread
  public GVPromoPagerFragment_ViewBinding(final GVPromoPagerFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlQrCode, "method 'mediaBarcode'");
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mediaBarcode();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks the bindings as cleared, so a second unbind throws before it touches the
    // nulled qrCodeView.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;



    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
  }
}
