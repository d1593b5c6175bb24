/*
 * Binds the rlQrCode view of GVPromoDetailsFragment to its onMediaClick method and undoes that
 * binding in unbind. There is no single-argument constructor, so the caller supplies the
 * fragment's inflated root as source. unbind throws if the bindings were already cleared.
 */
package com.calretor.globalvillage.ui.promo;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVPromoDetailsFragment_ViewBinding implements Unbinder {
  public GVPromoDetailsFragment target;

  public View qrCodeView;

  @UiThread
  public GVPromoDetailsFragment_ViewBinding(final GVPromoDetailsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlQrCode, "method 'onMediaClick'");
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // This calls the captured constructor parameter, not the field, so only removing the
        // listener in unbind stops these calls.
        target.onMediaClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;



    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
  }
}
