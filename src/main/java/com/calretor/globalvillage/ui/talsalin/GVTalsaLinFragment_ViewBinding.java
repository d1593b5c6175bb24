/*
 * Turns clicks on the fragment's views into calls on the fragment. Closing, directions, dining,
 * route, review writing, gallery, favorite and see-all-reviews each map to one no-argument
 * handler. The constructor resolves each id under the given source view, keeps it in a public
 * field and attaches a debouncing listener. unbind detaches the listeners in the same order and
 * clears every field, which stays set until then.
 */
package com.calretor.globalvillage.ui.talsalin;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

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

  @UiThread
  public GVTalsaLinFragment_ViewBinding(final GVTalsaLinFragment target, View source) {
    this.target = target;

    View view;
    // If this id or any later one is missing, findRequiredView throws. The views wired before it
    // keep their listeners, because nothing is rolled back.
    view = Utils.findRequiredView(source, R.id.closeTicket, "method 'closeView'");
    closeTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeView();
      }
    });
    view = Utils.findRequiredView(source, R.id.talsaLinGetDirection, "method 'getDirection'");
    talsaLinGetDirection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getDirection();
      }
    });
    view = Utils.findRequiredView(source, R.id.exploreDining, "method 'goToDining'");
    exploreDining = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToDining();
      }
    });
    view = Utils.findRequiredView(source, R.id.addToRoute, "method 'addToRoute'");
    addToRoute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addToRoute();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWriteReview, "method 'addReview'");
    tvWriteReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addReview();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewGallery, "method 'openGallery'");
    viewGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openGallery();
      }
    });
    view = Utils.findRequiredView(source, R.id.interestLike, "method 'favoriteSelect'");
    interestLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.favoriteSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSeeAllReview, "method 'seeAllReview'");
    tvSeeAllReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seeAllReview();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind fail at this check, rather than with a
    // NullPointerException on the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener breaks the reference it holds to the fragment through the captured
    // parameter, which nulling the target field alone would not do.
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
