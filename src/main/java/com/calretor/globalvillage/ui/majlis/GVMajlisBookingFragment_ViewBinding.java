/*
 * Wires one view of the fragment's layout so that a click calls myPurchases on the fragment.
 * unbind undoes the wiring, and the binding keeps the fragment and the view only until then.
 */
package com.calretor.globalvillage.ui.majlis;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVMajlisBookingFragment_ViewBinding implements Unbinder {
  public GVMajlisBookingFragment target;

  public View itemMajlisView;

  @UiThread
  public GVMajlisBookingFragment_ViewBinding(final GVMajlisBookingFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source. The quoted text names the handler in that error.
    view = Utils.findRequiredView(source, R.id.itemMajlisView, "method 'myPurchases'");
    itemMajlisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
