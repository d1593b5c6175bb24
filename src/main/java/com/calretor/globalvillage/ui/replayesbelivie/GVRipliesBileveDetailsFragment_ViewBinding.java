/*
 * Links eight views of GVRipliesBileveDetailsFragment's layout to its handler methods, including
 * btnDirection to directionClick, viewGallery to openGallery, and tvSeeAllReview and tvWriteReview
 * to seeAllReview and writeReview. The two-argument constructor looks up each view under the given
 * root in a fixed order and attaches a debouncing click listener that calls the matching method on
 * the target. The public fields keep those views so that unbind, which may run only once, can
 * detach every listener and release both the views and the fragment.
 */
package com.calretor.globalvillage.ui.replayesbelivie;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

/**
 * Differs from the store-details binding only by buyPass, which routes to gotBuySelbeVan.
 */
public final class GVRipliesBileveDetailsFragment_ViewBinding implements Unbinder {
  public GVRipliesBileveDetailsFragment target;

  public View btnDirection;

  public View closeSheet;

  public View viewGallery;

  public View buyPass;

  public View interestLike;

  public View addToRoute;

  public View tvSeeAllReview;

  public View tvWriteReview;

  @UiThread
  public GVRipliesBileveDetailsFragment_ViewBinding(GVRipliesBileveDetailsFragment target,
      View source) {
    // target is stored before any lookup; if a lookup throws, the constructor does not complete
    // and the caller never receives this partly built object.
    this.target = target;

    View view;
    // Lookups run in field order, so when several ids are absent the exception names the first
    // one, 'method directionClick' if btnDirection is missing.
    view = Utils.findRequiredView(source, R.id.btnDirection, "method 'directionClick'");
    btnDirection = view;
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
    // Like every listener here, this one drops a tap that follows another before the main thread's
    // next pass, so a quick double tap does not run gotBuySelbeVan twice.
    view = Utils.findRequiredView(source, R.id.buyPass, "method 'gotBuySelbeVan'");
    buyPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotBuySelbeVan();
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
    GVRipliesBileveDetailsFragment target = this.target;
    // Throws on a second unbind rather than trying to detach the listeners again from views
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnDirection.setOnClickListener(null);
    btnDirection = null;
    closeSheet.setOnClickListener(null);
    closeSheet = null;
    viewGallery.setOnClickListener(null);
    viewGallery = null;
    buyPass.setOnClickListener(null);
    buyPass = null;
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
