/*
 * Binds four views of the car wash fragment to its click handlers, searching the fragment's root
 * view passed in as source, since there is no window-based constructor. The addCar and btnAddCar
 * views both call addYourCard, so either one starts the same action. Every listener extends the
 * debouncing base, which drops rapid repeat clicks. unbind reverses the setup once.
 */
package com.calretor.globalvillage.ui.carwash;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVCarWashFragment_ViewBinding implements Unbinder {
  public GVCarWashFragment target;

  public View selectedParkingzone;

  public View btnAddCar;

  public View addCar;

  public View btnContinue;

  @UiThread
  public GVCarWashFragment_ViewBinding(final GVCarWashFragment target, View source) {
    this.target = target;

    View view;
    // selectedParkingzone calls selectBookingType; the lookup is required, so binding throws if
    // the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.selectedParkingzone, "method 'selectBookingType'");
    selectedParkingzone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBookingType();
      }
    });
    // This lookup and the next one share the handler addYourCard, yet both remain required: a
    // layout missing either view still fails to bind.
    view = Utils.findRequiredView(source, R.id.addCar, "method 'addYourCard'");
    addCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addYourCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddCar, "method 'addYourCard'");
    btnAddCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addYourCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnContinue, "method 'washContinue'");
    btnContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.washContinue();
      }
    });
  }

  @Override
  public void unbind() {
    // A repeat unbind throws here because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each view's listener is cleared before its field is nulled, since the listener object
    // captures the fragment through the final target parameter.
    selectedParkingzone.setOnClickListener(null);
    selectedParkingzone = null;
    addCar.setOnClickListener(null);
    addCar = null;
    btnAddCar.setOnClickListener(null);
    btnAddCar = null;
    btnContinue.setOnClickListener(null);
    btnContinue = null;
  }
}
