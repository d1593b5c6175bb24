/*
 * Connects nine controls of the pavilion photo point details sheet to fragment methods, from
 * directions and the virtual view to the gallery, favourites, route, product list and reviews. For
 * each one, the constructor finds the view under the supplied root, keeps it in a field and
 * attaches a debounced listener that calls the fragment. unbind detaches all of them and nulls the
 * fields. The IDs and target methods match the pavilion details binding one for one, so a layout
 * holding those nine IDs satisfies either binding.
 */
package com.calretor.globalvillage.ui.dining;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.Keep;

public final class GVPavilionPhotoPointDetailsFragment_ViewBinding implements Unbinder {
  public GVPavilionPhotoPointDetailsFragment target;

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
  public GVPavilionPhotoPointDetailsFragment_ViewBinding(
      final GVPavilionPhotoPointDetailsFragment target, View source) {
    this.target = target;

    View view;
    // The string passed to findRequiredView only appears in the exception thrown when btnDirection
    // cannot be found under source.
    view = Utils.findRequiredView(source, R.id.btnDirection, "method 'getDirection'");
    btnDirectionView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After a tap it
    // stays disabled until a posted message re-enables it, so a second tap on any bound control in
    // that window is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getDirection();
      }
    });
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
    // A failure here, or at any later lookup, leaves the listeners already attached to
    // btnDirection, btnVirtual and closeSheet in place with no binding to remove them.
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
    // Setting target to null first makes a repeat call fail at the check above instead of calling
    // setOnClickListener on the already-null fields.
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
