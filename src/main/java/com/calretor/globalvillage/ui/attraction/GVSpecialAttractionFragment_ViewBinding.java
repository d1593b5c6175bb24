/*
 * Holds a single debounced click binding for the special attraction fragment. The view is kept in
 * a field so unbind can detach its listener, and unbind works only once per instance.
 */
package com.calretor.globalvillage.ui.attraction;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

/**
 * Binds selbeVanComboAddToCart to the fragment method of the same name. The id must be in the
 * layout passed as source.
 */
public final class GVSpecialAttractionFragment_ViewBinding implements Unbinder {
  public GVSpecialAttractionFragment target;

  public View selbeVanComboAddToCartView;

  @UiThread
  public GVSpecialAttractionFragment_ViewBinding(final GVSpecialAttractionFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException before any listener is set if the id is absent.
    view = Utils.findRequiredView(source, R.id.selbeVanComboAddToCart,
        "method 'selbeVanComboAddToCart'");
    selbeVanComboAddToCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selbeVanComboAddToCart();
      }
    });
  }

  @Override
  public void unbind() {
    GVSpecialAttractionFragment target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    selbeVanComboAddToCartView.setOnClickListener(null);
    selbeVanComboAddToCartView = null;
  }
}
