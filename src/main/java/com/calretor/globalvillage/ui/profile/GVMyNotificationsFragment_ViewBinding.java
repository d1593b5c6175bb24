/*
 * Binds two close controls of GVMyNotificationsFragment, closeSheet and closeOffersInfo, to close
 * and closeOffer, and detaches them in unbind. These handlers receive the clicked view as their
 * argument.
 */
package com.calretor.globalvillage.ui.profile;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class GVMyNotificationsFragment_ViewBinding implements Unbinder {
  public GVMyNotificationsFragment target;

  public View closeSheetView;

  public View closeOffersInfoView;

  @UiThread
  public GVMyNotificationsFragment_ViewBinding(final GVMyNotificationsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.closeSheet, "method 'close'");
    closeSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the view that owns this listener, so close always receives the closeSheet view.
        target.close(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeOffersInfo, "method 'closeOffer'");
    closeOffersInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // In the same way, closeOffer always receives the closeOffersInfo view itself.
        target.closeOffer(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Fails on a repeated unbind before any of the nulled view fields is used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeSheetView.setOnClickListener(null);
    closeSheetView = null;
    closeOffersInfoView.setOnClickListener(null);
    closeOffersInfoView = null;
  }
}
