package com.calretor.globalvillage.ui.talsalin;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import d6.c_2;
import d6.f_2;

import u.h1_2;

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

  @h1_2
  public GVTalsaLinProductFragment_ViewBinding(final GVTalsaLinProductFragment target,
      View source) {
    this.target = target;

    View view;
    view = f_2.e(source, R.Id.addToRoute, "method 'addToRoute'");
    addToRoute = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View v) {
        target.addToRoute();
      }
    });
    view = f_2.e(source, R.Id.viewMore, "method 'viewMoreProduct'");
    viewMore = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View v) {
        target.viewMoreProduct();
      }
    });
    // The field is named after the view id, not after the addToCart handler it calls.
    view = f_2.e(source, R.Id.productMultipleAddToCart, "method 'addToCart'");
    productMultipleAddToCart = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View v) {
        target.addToCart();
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
    view = f_2.e(source, R.Id.closeTicket, "method 'closeView'");
    closeTicket = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View v) {
        target.closeView();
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
    view = f_2.e(source, R.Id.tvWriteReview, "method 'addReview'");
    tvWriteReview = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View v) {
        target.addReview();
      }
    });
    // This is the same id as in the fragment binding but a different handler. Renaming either
    // handler means updating only its own class.
    view = f_2.e(source, R.Id.tvSeeAllReview, "method 'viewAllReviews'");
    tvSeeAllReview = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View v) {
        target.viewAllReviews();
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
  }

  @Override
  public void unbind() {
    // Throws on the second call. Without it, the view fields, already null, would be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are cleared before the fields are dropped, since each keeps a reference to the
    // fragment passed to the constructor.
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
    talsaLinGetDirection.setOnClickListener(null);
    talsaLinGetDirection = null;
  }
}
