package com.calretor.globalvillage.ui.majlis;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import d6.c_2;
import d6.f_2;

import u.h1_2;

/**
 * Ties one view of the fragment to myPurchases. unbind undoes this and may run only once.
 */
public final class GVMajlisBookingFragment_ViewBinding implements Unbinder {
  public GVMajlisBookingFragment target;

  public View itemMajlisView;

  @h1_2
  public GVMajlisBookingFragment_ViewBinding(final GVMajlisBookingFragment target, View source) {
    this.target = target;

    View view;
    view = f_2.e(source, R.Id.itemMajlisView, "method 'myPurchases'");
    itemMajlisView = view;
    // The listener holds the constructor's target, not the field, so only clearing the listener in
    // unbind releases it.
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View v) {
        target.myPurchases();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    itemMajlisView.setOnClickListener(null);
    itemMajlisView = null;
  }
}
