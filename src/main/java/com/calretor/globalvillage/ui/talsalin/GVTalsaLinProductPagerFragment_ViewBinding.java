/*
 * Binds the pager fragment's quantity minus, quantity plus and add-to-cart views, so a click calls
 * minusProductQuantity, plusProductQuantity or addToCart on the fragment once per debounced tap.
 * unbind removes the three listeners, clears the references, and throws if the binding was already
 * cleared.
 */
package com.calretor.globalvillage.ui.talsalin;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVTalsaLinProductPagerFragment_ViewBinding implements Unbinder {
  public GVTalsaLinProductPagerFragment target;

  public View productMinus;

  public View productPlus;

  public View productAddToCartLayout;

  @UiThread
  public GVTalsaLinProductPagerFragment_ViewBinding(final GVTalsaLinProductPagerFragment target,
      View source) {
    this.target = target;

    View view;
    // The debounce is shared across views, so tapping plus and then minus before the main thread
    // re-enables clicks runs only the first handler.
    view = Utils.findRequiredView(source, R.id.productMinus, "method 'minusProductQuantity'");
    productMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.minusProductQuantity();
      }
    });
    view = Utils.findRequiredView(source, R.id.productPlus, "method 'plusProductQuantity'");
    productPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.plusProductQuantity();
      }
    });
    view = Utils.findRequiredView(source, R.id.productAddToCartLayout, "method 'addToCart'");
    productAddToCartLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addToCart();
      }
    });
  }

  @Override
  public void unbind() {
    // A repeated unbind fails here at once, because the fields below are already null after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    productMinus.setOnClickListener(null);
    productMinus = null;
    productPlus.setOnClickListener(null);
    productPlus = null;
    productAddToCartLayout.setOnClickListener(null);
    productAddToCartLayout = null;
  }
}
