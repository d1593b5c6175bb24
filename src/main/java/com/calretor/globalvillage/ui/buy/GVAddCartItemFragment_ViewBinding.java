package com.calretor.globalvillage.ui.buy;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import d6.c_2;
import d6.f_2;

import u.h1_2;

/**
 * Binds checkout, addToCart and closeView to handlers of the same names on GVAddCartItemFragment.
 */
public final class GVAddCartItemFragment_ViewBinding implements Unbinder {
  public GVAddCartItemFragment target;
  public View checkout;
  public View addToCart;
  public View closeView;

  @h1_2
  public GVAddCartItemFragment_ViewBinding(final GVAddCartItemFragment target, View source) {
    this.target = target;

    View view;
    // Views are looked up under source, so each id must exist in this fragment's own view tree.
    view = f_2.e(source, R.id.checkout, "method 'checkout'");
    checkout = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View p0) {
        target.checkout();
      }
    });
    view = f_2.e(source, R.id.addToCart, "method 'addToCart'");
    addToCart = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View p0) {
        target.addToCart();
      }
    });
    view = f_2.e(source, R.id.closeView, "method 'closeView'");
    closeView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View p0) {
        target.closeView();
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against unbinding twice, since target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    checkout.setOnClickListener(null);
    checkout = null;
    addToCart.setOnClickListener(null);
    addToCart = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
