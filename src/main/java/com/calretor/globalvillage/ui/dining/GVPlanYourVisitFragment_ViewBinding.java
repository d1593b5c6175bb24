/*
 * Binds six controls of the plan-your-visit fragment to fragment methods of similar names: parking
 * zone, chat, start planning, directions, map and the buy-online see-all link. The constructor
 * finds each view under the given root, keeps it in a field and sets a debounced listener that
 * calls the fragment with no arguments. unbind clears the listeners and fields, once.
 */
package com.calretor.globalvillage.ui.dining;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.Keep;

public final class GVPlanYourVisitFragment_ViewBinding implements Unbinder {
  public GVPlanYourVisitFragment target;

  public View rlParkingZoneView;

  public View chatFabView;

  public View startplanningNowView;

  public View btnDirectionView;

  public View mapClickView;

  public View buyOnlineSeeAllView;

  /**
   * source must hold all six IDs. Lookups stop at the first missing one with an exception naming
   * its intended method.
   */
  @Keep
  public GVPlanYourVisitFragment_ViewBinding(final GVPlanYourVisitFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlParkingZone, "method 'goToParkingZone'");
    rlParkingZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToParkingZone();
      }
    });
    view = Utils.findRequiredView(source, R.id.chatFab, "method 'openChat'");
    chatFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.startplanningNow, "method 'startplanningClick'");
    startplanningNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startplanningClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDirection, "method 'directionClick'");
    btnDirectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.directionClick();
      }
    });
    // mapClick is both the view ID and the fragment method it calls.
    view = Utils.findRequiredView(source, R.id.mapClick, "method 'mapClick'");
    mapClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.mapClick();
      }
    });
    // This is the last lookup in the sequence, so if buyOnlineSeeAll is missing, the five earlier
    // views keep their listeners while construction fails.
    view = Utils.findRequiredView(source, R.id.buyOnlineSeeAll, "method 'buyOnlineSeeAll'");
    buyOnlineSeeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buyOnlineSeeAll();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may be called once: the first call nulls target, and the second throws
    // IllegalStateException here.
    if (target == null)  throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops its reference to the fragment, which each listener captured
    // directly at construction.
    rlParkingZoneView.setOnClickListener(null);
    rlParkingZoneView = null;
    chatFabView.setOnClickListener(null);
    chatFabView = null;
    startplanningNowView.setOnClickListener(null);
    startplanningNowView = null;
    btnDirectionView.setOnClickListener(null);
    btnDirectionView = null;
    mapClickView.setOnClickListener(null);
    mapClickView = null;
    buyOnlineSeeAllView.setOnClickListener(null);
    buyOnlineSeeAllView = null;
  }
}
