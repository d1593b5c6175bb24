/*
 * Routes clicks on the product fragment's views to its handlers: route, view more, add to cart,
 * gallery, close, favorite, write review, all reviews and directions. Views are found under the
 * caller's source view in a fixed order. Each is stored in a field and given a debouncing listener
 * that calls the handler on the captured fragment. unbind walks the same fields, removing each
 * listener and nulling each reference, and it can run only once per instance.
 */
package com.calretor.globalvillage.ui.talsalin;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

/**
 * Binds nine views. The ids overlap with GVTalsaLinFragment_ViewBinding, but handler names can
 * differ per class.
 */
public final class GVTalsaLinProductFragment_ViewBinding implements Unbinder {
  public GVTalsaLinProductFragment target;

  public View addToRoute;

  public View viewMore;

  public View productMultipleAddToCart;

  public View viewGallery;

  public View closeTicket;

  public View interestLike;

  public View tvWriteReview;

  public View tvSeeAllReview;

  public View talsaLinGetDirection;

  @UiThread
  public GVTalsaLinProductFragment_ViewBinding(final GVTalsaLinProductFragment target,
      View source) {
    this.target = target;

    View view;
    // When an id is absent, findRequiredView throws an IllegalStateException naming the quoted
    // method text, so every id looked up here must exist under source.
    view = Utils.findRequiredView(source, R.id.addToRoute, "method 'addToRoute'");
    addToRoute = view;
    // Each anonymous listener holds the fragment through the final constructor parameter,
    // independent of the target field, so the fragment stays reachable for as long as the listener
    // remains on the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addToRoute();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewMore, "method 'viewMoreProduct'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewMoreProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.productMultipleAddToCart, "method 'addToCart'");
    productMultipleAddToCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addToCart();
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
    view = Utils.findRequiredView(source, R.id.closeTicket, "method 'closeView'");
    closeTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeView();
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
    view = Utils.findRequiredView(source, R.id.tvWriteReview, "method 'addReview'");
    tvWriteReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addReview();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSeeAllReview, "method 'viewAllReviews'");
    tvSeeAllReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewAllReviews();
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
  }

  @Override
  public void unbind() {
    // A second unbind throws here, because the first call nulls target and also nulls the view
    // fields it would touch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is nulled, because the field is this binding's
    // only handle to the view after construction.
    addToRoute.setOnClickListener(null);
    addToRoute = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    productMultipleAddToCart.setOnClickListener(null);
    productMultipleAddToCart = null;
    viewGallery.setOnClickListener(null);
    viewGallery = null;
    closeTicket.setOnClickListener(null);
    closeTicket = null;
    interestLike.setOnClickListener(null);
    interestLike = null;
    tvWriteReview.setOnClickListener(null);
    tvWriteReview = null;
    tvSeeAllReview.setOnClickListener(null);
    tvSeeAllReview = null;
    // After this last step the binding holds no references. There is no way to rebind it, so a new
    // source view needs a new binding object.
    talsaLinGetDirection.setOnClickListener(null);
    talsaLinGetDirection = null;
  }
}
