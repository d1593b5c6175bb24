/*
 * Binds the home activity's routeMap view, when the layout has one, to routeMap() with a debounced
 * click, and unbinds it only if it was bound.
 */
package com.calretor.globalvillage.ui.home;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.calretor.globalvillage.R;

public final class GVHomeActivity_ViewBinding implements Unbinder {
  public GVHomeActivity target;

  public View viewRouteMap;

  @UiThread
  public GVHomeActivity_ViewBinding(GVHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GVHomeActivity_ViewBinding(final GVHomeActivity target, View source) {
    this.target = target;

    View view;
    // The route map view is optional in the layout.
    view = source.findViewById(R.id.routeMap);
    if (view != null) {
      viewRouteMap = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.routeMap();
        }
      });
    }
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Copied to a local and checked, since a null field means the layout had no route map and
    // there is no listener to detach.
    View routeMap = this.viewRouteMap;
    if (routeMap != null) {
      routeMap.setOnClickListener(null);
      this.viewRouteMap = null;
    }
  }
}
