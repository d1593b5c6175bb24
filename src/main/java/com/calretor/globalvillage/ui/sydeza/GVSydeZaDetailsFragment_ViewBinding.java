/*
 * Connects the bookNow and closeBooking views of a fragment's layout to handlers of the same
 * names, and lets unbind detach them once. The caller must pass the layout root to search, because
 * no constructor here falls back to an activity window.
 */
package com.calretor.globalvillage.ui.sydeza;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVSydeZaDetailsFragment_ViewBinding implements Unbinder {
  public GVSydeZaDetailsFragment target;

  public View bookNow;

  public View closeBooking;

  @UiThread
  public GVSydeZaDetailsFragment_ViewBinding(final GVSydeZaDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException mentioning bookNow if the root has no such id, before
    // closeBooking is looked up.
    view = Utils.findRequiredView(source, R.id.bookNow, "method 'bookNow'");
    bookNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bookNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeBooking, "method 'closeBooking'");
    closeBooking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeBooking();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here instead of reaching the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    bookNow.setOnClickListener(null);
    bookNow = null;
    closeBooking.setOnClickListener(null);
    closeBooking = null;
  }
}
