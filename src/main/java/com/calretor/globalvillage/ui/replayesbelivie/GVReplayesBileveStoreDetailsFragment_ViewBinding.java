/*
 * Wires seven views of GVReplayesBileveStoreDetailsFragment's layout to its handlers: btnDirection
 * to directionClick, closeSheet to close, viewGallery to openGallery, interestLike to
 * favoriteSelect, addToRoute to addToRoute, and tvSeeAllReview and tvWriteReview to seeAllReview
 * and writeReview. The constructor finds each view under the fragment's root view and gives it a
 * debouncing listener that forwards to the target. unbind, allowed once, removes each listener and
 * clears the fields.
 */
package com.calretor.globalvillage.ui.replayesbelivie;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVReplayesBileveStoreDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on it to reject a
   * second call.
   */
  public GVReplayesBileveStoreDetailsFragment target;

  public View btnDirection;

  public View closeSheet;

  public View viewGallery;

  public View interestLike;

  public View addToRoute;

  public View tvSeeAllReview;

  public View tvWriteReview;

  @UiThread
  public GVReplayesBileveStoreDetailsFragment_ViewBinding(
      GVReplayesBileveStoreDetailsFragment target, View source) {
    // No decor-view constructor exists here, so source must be the fragment's inflated root.
    // Passing a view that lacks any of the seven ids throws at that id's lookup.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnDirection, "method 'directionClick'");
    btnDirection = view;
    // The shared debounce flag means a second tap within the same main-thread pass, on any bound
    // view, is ignored, so directionClick runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.directionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeSheet, "method 'close'");
    closeSheet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewGallery, "method 'openGallery'");
    viewGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGallery();
      }
    });
    view = Utils.findRequiredView(source, R.id.interestLike, "method 'favoriteSelect'");
    interestLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favoriteSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.addToRoute, "method 'addToRoute'");
    addToRoute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToRoute();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSeeAllReview, "method 'seeAllReview'");
    tvSeeAllReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeAllReview();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWriteReview, "method 'writeReview'");
    tvWriteReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.writeReview();
      }
    });
  }

  @Override
  public void unbind() {
    GVReplayesBileveStoreDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is detached before its field is nulled, since the listener's anonymous class
    // references the fragment and would keep it reachable through the view.
    btnDirection.setOnClickListener(null);
    btnDirection = null;
    closeSheet.setOnClickListener(null);
    closeSheet = null;
    viewGallery.setOnClickListener(null);
    viewGallery = null;
    interestLike.setOnClickListener(null);
    interestLike = null;
    addToRoute.setOnClickListener(null);
    addToRoute = null;
    tvSeeAllReview.setOnClickListener(null);
    tvSeeAllReview = null;
    tvWriteReview.setOnClickListener(null);
    tvWriteReview = null;
  }
}
