/*
 * Connects the checkout, add-to-cart and close views of GVAddCartItemFragment to the handler
 * methods of the same names through Butter Knife. Each view is kept in a field so unbind() can
 * detach its listener and release it.
 */
package com.calretor.globalvillage.ui.buy;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVAddCartItemFragment_ViewBinding implements Unbinder {
  public GVAddCartItemFragment target;
  public View checkout;
  public View addToCart;
  public View closeView;

  @UiThread
  public GVAddCartItemFragment_ViewBinding(final GVAddCartItemFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.checkout, "method 'checkout'");
    checkout = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread runs the
    // re-enable step queued by the previous click. That guard is shared by every such listener, so
    // a very fast tap on checkout and then addToCart runs only checkout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkout();
      }
    });
    view = Utils.findRequiredView(source, R.id.addToCart, "method 'addToCart'");
    addToCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeView, "method 'closeView'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeView();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the constructor throws if any view is missing, no binding ever holds a partly filled
    // set of fields. That is why the calls below need no null checks.
    target = null;

    checkout.setOnClickListener(null);
    checkout = null;
    addToCart.setOnClickListener(null);
    addToCart = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
