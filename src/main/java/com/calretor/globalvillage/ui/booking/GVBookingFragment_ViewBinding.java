/*
 * Wires four views of GVBookingFragment's layout to its gallery, close, book-now and today's-show
 * handlers using Butter Knife click listeners. The constructor looks up each view under source,
 * keeps it in a field and attaches a listener that calls the target. unbind() then removes every
 * listener and clears the fields. It may run only once, after the constructor has finished.
 */
package com.calretor.globalvillage.ui.booking;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVBookingFragment_ViewBinding implements Unbinder {
  public GVBookingFragment target;
  public View viewGallery;
  public View closeBooking;
  public View bookNow;
  public View viewTodayShow;

  @UiThread
  public GVBookingFragment_ViewBinding(final GVBookingFragment target, View source) {
    this.target = target;

    View view;
    // If source has no view with this id, findRequiredView throws IllegalStateException and puts
    // the description string in the message. So the layout must contain all four ids before any
    // binding works.
    view = Utils.findRequiredView(source, R.id.viewGallery, "method 'openGallery'");
    viewGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGallery();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeBooking, "method 'close'");
    closeBooking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.bookNow, "method 'bookNow'");
    bookNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bookNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewTodayShow, "method 'viewTodayShow'");
    viewTodayShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewTodayShow();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind() fail at the check above instead of
    // dereferencing view fields that are already null.
    target = null;

    // Each listener keeps the constructor's final target parameter, not the field, so only
    // removing the listeners stops taps from reaching the fragment after unbind.
    viewGallery.setOnClickListener(null);
    viewGallery = null;
    closeBooking.setOnClickListener(null);
    closeBooking = null;
    bookNow.setOnClickListener(null);
    bookNow = null;
    viewTodayShow.setOnClickListener(null);
    viewTodayShow = null;
  }
}
