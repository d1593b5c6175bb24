/*
 * Routes clicks on the QR code area of the promo details fragment to onMediaClick(). It keeps that
 * view so unbind() can detach the listener and drop the reference, and a second unbind() throws.
 */
package com.calretor.globalvillage.ui.shakewin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

import androidx.annotation.UiThread;

public final class GVPromoDetailsFragment_ViewBinding implements Unbinder {
  public GVPromoDetailsFragment target;

  public View viewRlQrCode;

  @UiThread
  public GVPromoDetailsFragment_ViewBinding(final GVPromoDetailsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlQrCode, "method 'onMediaClick'");
    viewRlQrCode = view;
    // The anonymous listener captures the final parameter target, not the field, so only clearing
    // the listener in unbind() lets go of the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMediaClick();
      }
    });
  }

  @Override
  public void unbind() {
    GVPromoDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewRlQrCode.setOnClickListener(null);
    viewRlQrCode = null;
  }
}
