/*
 * Binds six views of GVComboProductDetailsFragment to its close, gallery, add-to-cart, checkout
 * and special-item quantity minus and plus handlers using Butter Knife click listeners. The
 * constructor looks up each view under source, keeps it in a field and attaches a listener that
 * forwards to the target. A missing id makes it throw. unbind() must follow construction exactly
 * once, detaching every listener and clearing every field.
 */
package com.calretor.globalvillage.ui.buy;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVComboProductDetailsFragment_ViewBinding implements Unbinder {
  public GVComboProductDetailsFragment target;
  public View closeTicket;
  public View viewGallery;
  public View addToCart;
  public View checkout;
  public View comboProductSpecialMinus;
  public View comboProductSpecialPlus;

  @UiThread
  public GVComboProductDetailsFragment_ViewBinding(final GVComboProductDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // The closeTicket view is paired with the target's close method. The description string names
    // that method so a lookup failure points at the right handler.
    view = Utils.findRequiredView(source, R.id.closeTicket, "method 'close'");
    closeTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewGallery, "method 'openGallery'");
    viewGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGallery();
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
    // addToCart and checkout are separate buttons with separate handlers. The shared debounce
    // guard means a fast tap on one and then the other, before the main thread re-enables clicks,
    // runs only the first.
    view = Utils.findRequiredView(source, R.id.checkout, "method 'checkout'");
    checkout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkout();
      }
    });
    // The special minus and plus views each call their own handler. Any quantity limits are
    // enforced inside those handlers, not here.
    view = Utils.findRequiredView(source, R.id.comboProductSpecialMinus, "method 'comboProductSpecialMinus'");
    comboProductSpecialMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comboProductSpecialMinus();
      }
    });
    view = Utils.findRequiredView(source, R.id.comboProductSpecialPlus, "method 'comboProductSpecialPlus'");
    comboProductSpecialPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comboProductSpecialPlus();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so a repeated unbind() fails at the check above instead of hitting
    // null view fields.
    target = null;

    // The listener captured the constructor's final target parameter, so only removing it here
    // stops a late tap from reaching the fragment.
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
