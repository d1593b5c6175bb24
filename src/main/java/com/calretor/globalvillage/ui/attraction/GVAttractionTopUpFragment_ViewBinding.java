/*
 * Connects ten clickable views of the top-up layout to eight fragment methods, covering item
 * count, cart expansion, the combo pager, checkout and cards. Two pairs share a method:
 * expandCartLayout and expandCart both call expandCart, and textCard and topUpEndArrow both call
 * listMyCards. The constructor finds, stores and attaches a debounced listener to each view in
 * turn. unbind clears target and then every listener, and may be called once.
 */
package com.calretor.globalvillage.ui.attraction;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVAttractionTopUpFragment_ViewBinding implements Unbinder {
  public GVAttractionTopUpFragment target;

  /**
   * There is one field per view even where two views share a method, so unbind can clear each
   * listener separately.
   */
  public View normalMainItemPlusView;

  public View normalMainItemMinusView;

  public View expandCartLayoutView;

  public View expandCartView;

  public View comboPagerPrevView;

  public View comboPagerNextView;

  public View proceedToCheckoutView;

  public View addNewCardLayoutView;

  public View textCardView;

  public View topUpEndArrowView;

  @UiThread
  public GVAttractionTopUpFragment_ViewBinding(final GVAttractionTopUpFragment target,
      View source) {
    this.target = target;

    View view;
    // This call uses normaItemPlus, while the minus call below uses normalItemMinus; each must
    // match a method on the fragment for this class to compile.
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
    // A tap on either this layout or the expandCart view runs the same method, so expandCart
    // cannot learn which one was tapped.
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
    // Prev and next call separate methods; nothing here tracks a pager index or range.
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
    // Only the click is bound here; nothing in this class gates proceedToCheckout.
    view = Utils.findRequiredView(source, R.id.proceedToCheckout, "method 'proceedToCheckout'");
    proceedToCheckoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.proceedToCheckout();
      }
    });
    view = Utils.findRequiredView(source, R.id.addNewCardLayout, "method 'addNewCard'");
    addNewCardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addNewCard();
      }
    });
    // textCard and topUpEndArrow below both open listMyCards; removing one binding leaves the
    // other working.
    view = Utils.findRequiredView(source, R.id.textCard, "method 'listMyCards'");
    textCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.listMyCards();
      }
    });
    view = Utils.findRequiredView(source, R.id.topUpEndArrow, "method 'listMyCards'");
    topUpEndArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.listMyCards();
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, since target is set to null before any view is
   * touched.
   */
  @Override
  public void unbind() {
    GVAttractionTopUpFragment target = this.target;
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
    proceedToCheckoutView.setOnClickListener(null);
    proceedToCheckoutView = null;
    addNewCardLayoutView.setOnClickListener(null);
    addNewCardLayoutView = null;
    // Both card views are cleared; leaving either one would keep a listener that still calls
    // listMyCards on the fragment.
    textCardView.setOnClickListener(null);
    textCardView = null;
    topUpEndArrowView.setOnClickListener(null);
    topUpEndArrowView = null;
  }
}
