/*
 * Connects the camera, add-card and close views of a card-entry bottom sheet to that sheet's
 * scanCLick, addCard and closeView methods. Each view is looked up once in the constructor, kept
 * in a field and given a debouncing click listener. unbind clears target and every listener, and
 * it is valid only once per binding.
 */
package com.calretor.globalvillage.views;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVSelbeVanAddNewCardBottomSheet_ViewBinding implements Unbinder {
  public GVSelbeVanAddNewCardBottomSheet target;

  public View cameraButton;

  public View addCardButton;

  public View closeButton;

  @UiThread
  public GVSelbeVanAddNewCardBottomSheet_ViewBinding(
      final GVSelbeVanAddNewCardBottomSheet target, View source) {
    this.target = target;

    View view;
    // Binding fails at once with an exception if the layout lacks any of these ids, so a missing
    // view is caught before any click.
    view = Utils.findRequiredView(source, R.id.ivCamera, "method 'scanCLick'");
    cameraButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanCLick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddCard, "method 'addCard'");
    addCardButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCard();
      }
    });
    // This is the same closeSheet id used by the checkout sheet binding, but here it calls
    // closeView.
    view = Utils.findRequiredView(source, R.id.closeSheet, "method 'closeView'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeView();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws, because target is already null.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are cleared before the fields are nulled, since the field is the only reference
    // this binding has to each view.
    cameraButton.setOnClickListener(null);
    cameraButton = null;
    addCardButton.setOnClickListener(null);
    addCardButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
