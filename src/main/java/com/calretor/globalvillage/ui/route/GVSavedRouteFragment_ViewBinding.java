/*
 * Binds the single createRoute view of the saved routes fragment to its createRoute method with a
 * debouncing click listener, and unbinds it once.
 */
package com.calretor.globalvillage.ui.route;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVSavedRouteFragment_ViewBinding implements Unbinder {
  public GVSavedRouteFragment target;

  public View createRouteView;

  @UiThread
  public GVSavedRouteFragment_ViewBinding(final GVSavedRouteFragment target, final View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.createRoute, "method 'createRoute'");
    createRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createRoute();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here because target was nulled on the first call, so callers must
    // track whether they have already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    createRouteView.setOnClickListener(null);
    createRouteView = null;
  }
}
