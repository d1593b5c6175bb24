package com.calretor.globalvillage.ui.talsalin;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import d6.c_2;
import d6.f_2;

import u.h1_2;

/**
 * Binds eight views of the fragment. GVTalsaLinProductFragment_ViewBinding reuses many of these
 * ids with its own target.
 */
public final class GVTalsaLinFragment_ViewBinding implements Unbinder {
  public GVTalsaLinFragment target;

  public View closeTicket;

  public View talsaLinGetDirection;

  public View exploreDining;

  public View addToRoute;

  public View tvWriteReview;

  public View viewGallery;

  public View interestLike;

  public View tvSeeAllReview;

  @h1_2
  public GVTalsaLinFragment_ViewBinding(final GVTalsaLinFragment target, View source) {
    this.target = target;

    View view;
    view = f_2.e(source, R.Id.closeTicket, "method 'closeView'");
    closeTicket = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View v) {
        target.closeView();
      }
    });
    view = f_2.e(source, R.Id.talsaLinGetDirection, "method 'getDirection'");
    talsaLinGetDirection = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View v) {
        target.getDirection();
      }
    });
    view = f_2.e(source, R.Id.exploreDining, "method 'goToDining'");
    exploreDining = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View v) {
        target.goToDining();
      }
    });
    view = f_2.e(source, R.Id.addToRoute, "method 'addToRoute'");
    addToRoute = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View v) {
        target.addToRoute();
      }
    });
    view = f_2.e(source, R.Id.tvWriteReview, "method 'addReview'");
    tvWriteReview = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View v) {
        target.addReview();
      }
    });
    view = f_2.e(source, R.Id.viewGallery, "method 'openGallery'");
    viewGallery = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View v) {
        target.openGallery();
      }
    });
    view = f_2.e(source, R.Id.interestLike, "method 'favoriteSelect'");
    interestLike = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View v) {
        target.favoriteSelect();
      }
    });
    // Here the see-all view calls seeAllReview. The product binding sends the same id to
    // viewAllReviews instead.
    view = f_2.e(source, R.Id.tvSeeAllReview, "method 'seeAllReview'");
    tvSeeAllReview = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View v) {
        target.seeAllReview();
      }
    });
  }

  @Override
  public void unbind() {
    // The guard runs first, so a repeated unbind throws before touching view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is cleared because it holds the fragment through the captured constructor
    // argument, even after target is nulled.
    closeTicket.setOnClickListener(null);
    closeTicket = null;
    talsaLinGetDirection.setOnClickListener(null);
    talsaLinGetDirection = null;
    exploreDining.setOnClickListener(null);
    exploreDining = null;
    addToRoute.setOnClickListener(null);
    addToRoute = null;
    tvWriteReview.setOnClickListener(null);
    tvWriteReview = null;
    viewGallery.setOnClickListener(null);
    viewGallery = null;
    interestLike.setOnClickListener(null);
    interestLike = null;
    tvSeeAllReview.setOnClickListener(null);
    tvSeeAllReview = null;
  }
}
