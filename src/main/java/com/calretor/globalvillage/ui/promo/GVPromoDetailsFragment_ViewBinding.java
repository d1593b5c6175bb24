package com.calretor.globalvillage.ui.promo;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import viewbinding.ViewClickListener;
import viewbinding.ViewFinder;

import annotation.UiThreadOnly;

/**
 * Binds the QR code area to onMediaClick. Only the explicit-root constructor exists; the caller
 * supplies the view tree to search.
 */
public final class GVPromoDetailsFragment_ViewBinding implements Unbinder {
  public GVPromoDetailsFragment target;

  public View qrCodeView;

  @UiThreadOnly
  public GVPromoDetailsFragment_ViewBinding(final GVPromoDetailsFragment target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.find(source, R.id.rlQrCode, "method 'onMediaClick'");
    qrCodeView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void handleClick(View clickedView) {
        target.onMediaClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbind is one-shot; a second call throws IllegalStateException.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;



    // Clearing the listener releases the fragment held by the anonymous class.
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
  }
}
