/*
 * Binds three required views of a bottom sheet to its click handlers and later releases them. The
 * constructor finds each view by id in source, keeps it in a field and sets a debouncing listener
 * that calls the matching method on target. unbind is meant to be called once, after the
 * constructor has run.
 */
package com.calretor.globalvillage.views;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVParkingCheckoutBottomSheet_ViewBinding implements Unbinder {
  public GVParkingCheckoutBottomSheet target;

  public View checkoutButton;

  public View googlePayButton;

  public View closeSheetButton;

  @UiThread
  public GVParkingCheckoutBottomSheet_ViewBinding(final GVParkingCheckoutBottomSheet target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description string names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.btnCheckout, "method 'checkout'");
    checkoutButton = view;
    // The debouncing listener ignores extra taps until the main thread has handled the current
    // one, so a quick double tap calls checkout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkout();
      }
    });
    view = Utils.findRequiredView(source, R.id.googlePayButton, "method 'googlePay'");
    googlePayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.googlePay();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeSheet, "method 'closeSheet'");
    closeSheetButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeSheet();
      }
    });
  }

  @Override
  public void unbind() {
    // The first unbind nulls target, so any later call fails here.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous object that holds target, so the view no longer
    // refers to the sheet.
    checkoutButton.setOnClickListener(null);
    checkoutButton = null;
    googlePayButton.setOnClickListener(null);
    googlePayButton = null;
    closeSheetButton.setOnClickListener(null);
    closeSheetButton = null;
  }
}
