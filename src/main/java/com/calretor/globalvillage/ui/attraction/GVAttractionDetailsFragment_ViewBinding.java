/*
 * Wires four clickable views of the attraction details layout to fragment methods:
 * attractionBuyNow to addToCart, closeAttraction to closeView, and the minus and plus views to
 * cartMinus and cartPlus. Each view is found by id under source, stored, and given a debounced
 * listener. unbind clears target first, then every listener and field, and throws on a second
 * call.
 */
package com.calretor.globalvillage.ui.attraction;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVAttractionDetailsFragment_ViewBinding implements Unbinder {
  public GVAttractionDetailsFragment target;

  /**
   * Kept only for unbind; all four are non-null between construction and unbind.
   */
  public View attractionBuyNowView;

  public View closeAttractionView;

  public View attractionCartItemMinusView;

  public View attractionCartItemPlusView;

  @UiThread
  public GVAttractionDetailsFragment_ViewBinding(final GVAttractionDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.attractionBuyNow, "method 'addToCart'");
    attractionBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addToCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeAttraction, "method 'closeView'");
    closeAttractionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeView();
      }
    });
    // Nothing here limits how often minus or plus fire beyond the debounce; any limit on the count
    // has to come from cartMinus and cartPlus.
    view = Utils.findRequiredView(source, R.id.attractionCartItemMinus, "method 'cartMinus'");
    attractionCartItemMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cartMinus();
      }
    });
    view = Utils.findRequiredView(source, R.id.attractionCartItemPlus, "method 'cartPlus'");
    attractionCartItemPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cartPlus();
      }
    });
  }

  @Override
  public void unbind() {
    GVAttractionDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listener is cleared before the field, since the field is the only reference this method
    // holds.
    attractionBuyNowView.setOnClickListener(null);
    attractionBuyNowView = null;
    closeAttractionView.setOnClickListener(null);
    closeAttractionView = null;
    attractionCartItemMinusView.setOnClickListener(null);
    attractionCartItemMinusView = null;
    attractionCartItemPlusView.setOnClickListener(null);
    attractionCartItemPlusView = null;
  }
}
