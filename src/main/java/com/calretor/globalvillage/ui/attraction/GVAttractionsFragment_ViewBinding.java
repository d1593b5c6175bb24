/*
 * Connects seven clickable views of the attractions layout to six fragment methods for item count,
 * cart expansion, the combo pager and checkout; expandCartLayout and expandCart share expandCart.
 * Each id is found under source, kept in a field and given a debounced listener that calls the
 * fragment. unbind nulls target, then clears every listener and field in constructor order, and
 * throws if repeated.
 */
package com.calretor.globalvillage.ui.attraction;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVAttractionsFragment_ViewBinding implements Unbinder {
  /**
   * The listeners capture the constructor parameter; this field serves only unbind's once-only
   * check.
   */
  public GVAttractionsFragment target;

  public View normalMainItemPlusView;

  public View normalMainItemMinusView;

  public View expandCartLayoutView;

  public View expandCartView;

  public View comboPagerPrevView;

  public View comboPagerNextView;

  public View proceedToCheckoutView;

  @UiThread
  public GVAttractionsFragment_ViewBinding(final GVAttractionsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the method in its message, when the id
    // is missing, so the layout must hold all seven ids.
    view = Utils.findRequiredView(source, R.id.normalMainItemPlus, "method 'normaItemPlus'");
    normalMainItemPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.normaItemPlus();
      }
    });
    view = Utils.findRequiredView(source, R.id.normalMainItemMinus, "method 'normalItemMinus'");
    normalMainItemMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.normalItemMinus();
      }
    });
    // Two views and two listeners lead to one method: expandCart runs for a tap on either and gets
    // no view argument.
    view = Utils.findRequiredView(source, R.id.expandCartLayout, "method 'expandCart'");
    expandCartLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.expandCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.expandCart, "method 'expandCart'");
    expandCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.expandCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.comboPagerPrev, "method 'comboPagerPrev'");
    comboPagerPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.comboPagerPrev();
      }
    });
    view = Utils.findRequiredView(source, R.id.comboPagerNext, "method 'comboPagerNext'");
    comboPagerNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.comboPagerNext();
      }
    });
    // Last binding; nothing here gates proceedToCheckout beyond the debounce.
    view = Utils.findRequiredView(source, R.id.proceedToCheckout, "method 'proceedToCheckout'");
    proceedToCheckoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.proceedToCheckout();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field before clearing views makes a second
    // unbind throw rather than hit null fields.
    GVAttractionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    normalMainItemPlusView.setOnClickListener(null);
    normalMainItemPlusView = null;
    normalMainItemMinusView.setOnClickListener(null);
    normalMainItemMinusView = null;
    expandCartLayoutView.setOnClickListener(null);
    expandCartLayoutView = null;
    expandCartView.setOnClickListener(null);
    expandCartView = null;
    comboPagerPrevView.setOnClickListener(null);
    comboPagerPrevView = null;
    comboPagerNextView.setOnClickListener(null);
    comboPagerNextView = null;
    // A view left out of this list would keep a listener that calls the fragment after unbind.
    proceedToCheckoutView.setOnClickListener(null);
    proceedToCheckoutView = null;
  }
}
