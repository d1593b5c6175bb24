/*
 * Connects the back control of GVBookingActivity to its back() method through a Butter Knife
 * listener, and lets the activity remove that listener again through unbind().
 */
package com.calretor.globalvillage.ui.booking;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVBookingActivity_ViewBinding implements Unbinder {
  public GVBookingActivity target;
  public View ivBack;

  @UiThread
  public GVBookingActivity_ViewBinding(GVBookingActivity target) {
    // The search starts at the window's decor view, so the activity's content must already be set.
    // Otherwise findRequiredView finds no ivBack and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GVBookingActivity_ViewBinding(final GVBookingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener is what stops taps from reaching the activity, because the listener
    // holds the constructor's final target parameter rather than this field.
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
