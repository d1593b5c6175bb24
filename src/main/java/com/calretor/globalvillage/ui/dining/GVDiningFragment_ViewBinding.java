/*
 * Wires four views of the dining fragment to the matching fragment methods through debounced
 * listeners: the chat button, two see-all links and a location-settings control. The constructor
 * finds and stores each view under the given root and sets its listener. unbind clears the
 * listeners and fields once, and throws if called again.
 */
package com.calretor.globalvillage.ui.dining;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.Keep;

public final class GVDiningFragment_ViewBinding implements Unbinder {
  public GVDiningFragment target;

  public View chatFabView;

  public View tvSeeAllSuggestedView;

  public View tvSeeAllNearbyPlacesView;

  public View gotoLocationSettingsView;

  /**
   * Every ID below must be present under source, including gotoLocationSettings even when that
   * control is not visible, because visibility does not affect the lookup.
   */
  @Keep
  public GVDiningFragment_ViewBinding(final GVDiningFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.chatFab, "method 'openChat'");
    chatFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openChat();
      }
    });
    // Each tap runs the target method with no arguments; the clicked view passed to doClick is not
    // forwarded.
    view = Utils.findRequiredView(source, R.id.tvSeeAllSuggested, "method 'onSeeAllSuggested'");
    tvSeeAllSuggestedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSeeAllSuggested();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSeeAllNearbyPlaces, "method 'onSeeAllNearbyPlacesClick'");
    tvSeeAllNearbyPlacesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSeeAllNearbyPlacesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoLocationSettings, "method 'gotoLocationSettings'");
    gotoLocationSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotoLocationSettings();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null)  throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners drops their hold on the fragment, which they captured at
    // construction.
    chatFabView.setOnClickListener(null);
    chatFabView = null;
    tvSeeAllSuggestedView.setOnClickListener(null);
    tvSeeAllSuggestedView = null;
    tvSeeAllNearbyPlacesView.setOnClickListener(null);
    tvSeeAllNearbyPlacesView = null;
    gotoLocationSettingsView.setOnClickListener(null);
    gotoLocationSettingsView = null;
  }
}
