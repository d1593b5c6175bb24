/*
 * Ties five views of the save-parking fragment's layout to five fragment methods, one debouncing
 * click listener each. Lookups happen in declaration order under source, and the first missing id
 * stops binding with an exception. unbind reverses all five bindings in the same order and may run
 * only once.
 */
package com.calretor.globalvillage.ui.savemyparking;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVSaveMyParkingFragment_ViewBinding implements Unbinder {
  public GVSaveMyParkingFragment target;

  public View changeLocationView;

  public View closeParkingListView;

  public View selectedParkingZoneView;

  public View saveMyParkingView;

  public View gotoLocationSettingsView;

  @UiThread
  public GVSaveMyParkingFragment_ViewBinding(final GVSaveMyParkingFragment target,
      final View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.changeLocation, "method 'changeLocation'");
    changeLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeParkingList, "method 'closeParkingList'");
    closeParkingListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeParkingList();
      }
    });
    // The selectedParkingzone view calls selectBookingType, not a method named after the view, so
    // renaming either side means keeping this mapping in step. The quoted text only labels the
    // error message.
    view = Utils.findRequiredView(source, R.id.selectedParkingzone, "method 'selectBookingType'");
    selectedParkingZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectBookingType();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveMyParking, "method 'saveParking'");
    saveMyParkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveParking();
      }
    });
    // DebouncingOnClickListener keeps its enabled state in a static shared by all debouncing
    // listeners, so a tap here right after a tap on another bound view can be dropped.
    view = Utils.findRequiredView(source, R.id.gotoLocationSettings, "method 'goToGpsEnable'");
    gotoLocationSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToGpsEnable();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is nulled; the reverse order would throw a
    // NullPointerException on the setter call.
    changeLocationView.setOnClickListener(null);
    changeLocationView = null;
    closeParkingListView.setOnClickListener(null);
    closeParkingListView = null;
    selectedParkingZoneView.setOnClickListener(null);
    selectedParkingZoneView = null;
    saveMyParkingView.setOnClickListener(null);
    saveMyParkingView = null;
    gotoLocationSettingsView.setOnClickListener(null);
    gotoLocationSettingsView = null;
  }
}
