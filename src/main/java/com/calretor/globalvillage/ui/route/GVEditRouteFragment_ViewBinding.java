/*
 * Connects four views of the route editor's layout to fragment methods, with one debouncing click
 * listener per view. The constructor must run after the layout is inflated, because each lookup
 * requires its view to exist. unbind undoes this work once and only once.
 */
package com.calretor.globalvillage.ui.route;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVEditRouteFragment_ViewBinding implements Unbinder {
  public GVEditRouteFragment target;

  public View addStopView;

  public View saveRouteView;

  public View closeTextView;

  public View viewOnMapView;

  @UiThread
  public GVEditRouteFragment_ViewBinding(final GVEditRouteFragment target, final View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.addStop, "method 'addStop'");
    addStopView = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable it posted after
    // the previous click has run on the main thread, so near-simultaneous taps call addStop once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addStop();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveRoute, "method 'saveRoute'");
    saveRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveRoute();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeText, "method 'closeRoutName'");
    closeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeRoutName();
      }
    });
    view = Utils.findRequiredView(source, R.id.llViewOnMap, "method 'viewOnMap'");
    viewOnMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnMap();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: null means unbind already ran. The check fires before any
    // view field is dereferenced, since those fields are nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    addStopView.setOnClickListener(null);
    addStopView = null;
    saveRouteView.setOnClickListener(null);
    saveRouteView = null;
    closeTextView.setOnClickListener(null);
    closeTextView = null;
    viewOnMapView.setOnClickListener(null);
    viewOnMapView = null;
  }
}
