package com.calretor.globalvillage.ui.buy;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import d6.c_2;
import d6.f_2;

import u.h1_2;

/**
 * Binds six views of GVComboProductDetailsFragment: close, gallery, add-to-cart, checkout, and a
 * special minus and plus pair.
 */
public final class GVComboProductDetailsFragment_ViewBinding implements Unbinder {
  public GVComboProductDetailsFragment target;
  public View closeTicket;
  public View viewGallery;
  public View addToCart;
  public View checkout;
  public View comboProductSpecialMinus;
  public View comboProductSpecialPlus;

  @h1_2
  public GVComboProductDetailsFragment_ViewBinding(final GVComboProductDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // closeTicket calls close, the same handler the other details fragments bind to this id.
    view = f_2.e(source, R.id.closeTicket, "method 'close'");
    closeTicket = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View p0) {
        target.close();
      }
    });
    view = f_2.e(source, R.id.viewGallery, "method 'openGallery'");
    viewGallery = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View p0) {
        target.openGallery();
      }
    });
    // addToCart and checkout are bound independently, so either can fire without the other having
    // run first.
    view = f_2.e(source, R.id.addToCart, "method 'addToCart'");
    addToCart = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View p0) {
        target.addToCart();
      }
    });
    view = f_2.e(source, R.id.checkout, "method 'checkout'");
    checkout = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View p0) {
        target.checkout();
      }
    });
    // Clicks on the special minus and plus views are forwarded unchanged, so any limit has to be
    // enforced in their handlers.
    view = f_2.e(source, R.id.comboProductSpecialMinus, "method 'comboProductSpecialMinus'");
    comboProductSpecialMinus = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View p0) {
        target.comboProductSpecialMinus();
      }
    });
    view = f_2.e(source, R.id.comboProductSpecialPlus, "method 'comboProductSpecialPlus'");
    comboProductSpecialPlus = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View p0) {
        target.comboProductSpecialPlus();
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each view drops its listener before its field is nulled, which releases the captured
    // fragment.
    closeTicket.setOnClickListener(null);
    closeTicket = null;
    viewGallery.setOnClickListener(null);
    viewGallery = null;
    addToCart.setOnClickListener(null);
    addToCart = null;
    checkout.setOnClickListener(null);
    checkout = null;
    comboProductSpecialMinus.setOnClickListener(null);
    comboProductSpecialMinus = null;
    comboProductSpecialPlus.setOnClickListener(null);
    comboProductSpecialPlus = null;
  }
}
