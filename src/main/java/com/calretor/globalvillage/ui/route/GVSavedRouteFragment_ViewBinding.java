package com.calretor.globalvillage.ui.route;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import d6.c_2;
import d6.f_2;

import u.h1_2;

/**
 * Single binding: the createRoute view calls createRoute on the fragment.
 */
public final class GVSavedRouteFragment_ViewBinding implements Unbinder {
  public GVSavedRouteFragment target;

  public View createRouteView;

  @h1_2
  public GVSavedRouteFragment_ViewBinding(final GVSavedRouteFragment target, final View source) {
    this.target = target;

    View view;
    view = f_2.e(source, R.id.createRoute, "method 'createRoute'");
    createRouteView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View v) {
        target.createRoute();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws since target is already null. Clearing the listener releases the
    // captured fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    createRouteView.setOnClickListener(null);
    createRouteView = null;
  }
}
