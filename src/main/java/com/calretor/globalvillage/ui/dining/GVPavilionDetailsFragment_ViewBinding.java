/*
 * Wires nine controls of the pavilion details sheet to fragment methods, covering directions, the
 * virtual view, closing the sheet, product and review lists, the gallery, favouriting, adding to a
 * route and writing a review. The constructor looks up each view under the given root, stores it
 * in a dedicated field and attaches a debounced listener that calls the matching no-argument
 * method on the fragment. unbind detaches all nine listeners and clears the fields. It must follow
 * a completed constructor and may run only once.
 */
package com.calretor.globalvillage.ui.dining;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.Keep;

public final class GVPavilionDetailsFragment_ViewBinding implements Unbinder {
  public GVPavilionDetailsFragment target;

  public View btnDirectionView;

  public View btnVirtualView;

  public View closeSheetView;

  public View tvSeeAllProductsView;

  public View viewGalleryView;

  public View interestLikeView;

  public View addToRouteView;

  public View tvSeeAllReviewView;

  public View tvWriteReviewView;

  @Keep
  public GVPavilionDetailsFragment_ViewBinding(final GVPavilionDetailsFragment target, View source) {
    this.target = target;

    View view;
    // Here btnDirection calls getDirection, whereas the carnival details binding sends the same ID
    // to directionClick.
    view = Utils.findRequiredView(source, R.id.btnDirection, "method 'getDirection'");
    btnDirectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getDirection();
      }
    });
    // Lookups run in this order, so if btnVirtual is missing, the exception fires after
    // btnDirection already has its listener attached.
    view = Utils.findRequiredView(source, R.id.btnVirtual, "method 'getVirtual'");
    btnVirtualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getVirtual();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeSheet, "method 'close'");
    closeSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.close();
      }
    });
    // tvSeeAllProducts is required, so a layout without that products link cannot be used with
    // this binding.
    view = Utils.findRequiredView(source, R.id.tvSeeAllProducts, "method 'seeAllProductsList'");
    tvSeeAllProductsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.seeAllProductsList();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewGallery, "method 'openGallery'");
    viewGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openGallery();
      }
    });
    // Like the others, this listener drops a tap that arrives before the previous tap's re-enable
    // message has run.
    view = Utils.findRequiredView(source, R.id.interestLike, "method 'favoriteSelect'");
    interestLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.favoriteSelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.addToRoute, "method 'addToRoute'");
    addToRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addToRoute();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSeeAllReview, "method 'seeAllReview'");
    tvSeeAllReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.seeAllReview();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWriteReview, "method 'writeReview'");
    tvWriteReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.writeReview();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null)  throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first. The listeners captured the constructor parameter, so they still
    // reference the fragment until each one is removed below.
    target = null;

    btnDirectionView.setOnClickListener(null);
    btnDirectionView = null;
    btnVirtualView.setOnClickListener(null);
    btnVirtualView = null;
    closeSheetView.setOnClickListener(null);
    closeSheetView = null;
    tvSeeAllProductsView.setOnClickListener(null);
    tvSeeAllProductsView = null;
    viewGalleryView.setOnClickListener(null);
    viewGalleryView = null;
    interestLikeView.setOnClickListener(null);
    interestLikeView = null;
    addToRouteView.setOnClickListener(null);
    addToRouteView = null;
    tvSeeAllReviewView.setOnClickListener(null);
    tvSeeAllReviewView = null;
    tvWriteReviewView.setOnClickListener(null);
    tvWriteReviewView = null;
  }
}
