package com.calretor.globalvillage.ui.talsalin;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import d6.c_2;
import d6.f_2;

import u.h1_2;

/**
 * Wires the quantity minus view, the plus view and the add-to-cart layout, each with its own
 * listener instance.
 */
public final class GVTalsaLinProductPagerFragment_ViewBinding implements Unbinder {
  public GVTalsaLinProductPagerFragment target;

  public View productMinus;

  public View productPlus;

  public View productAddToCartLayout;

  @h1_2
  public GVTalsaLinProductPagerFragment_ViewBinding(final GVTalsaLinProductPagerFragment target,
      View source) {
    this.target = target;

    View view;
    view = f_2.e(source, R.Id.productMinus, "method 'minusProductQuantity'");
    productMinus = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View v) {
        target.minusProductQuantity();
      }
    });
    view = f_2.e(source, R.Id.productPlus, "method 'plusProductQuantity'");
    productPlus = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View v) {
        target.plusProductQuantity();
      }
    });
    view = f_2.e(source, R.Id.productAddToCartLayout, "method 'addToCart'");
    productAddToCartLayout = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View v) {
        target.addToCart();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind is single-use, so the second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the fragment reference it captured.
    productMinus.setOnClickListener(null);
    productMinus = null;
    productPlus.setOnClickListener(null);
    productPlus = null;
    productAddToCartLayout.setOnClickListener(null);
    productAddToCartLayout = null;
  }
}
