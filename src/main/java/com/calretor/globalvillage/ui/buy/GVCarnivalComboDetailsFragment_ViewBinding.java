/*
 * Binds six views of GVCarnivalComboDetailsFragment to its chat, close, gallery, quantity minus,
 * quantity plus and add-to-cart handlers through Butter Knife debouncing listeners. The
 * constructor must find every view under source or it throws, so a binding always holds all six.
 * unbind() may be called exactly once afterward. It drops the target reference, then removes each
 * listener and clears each field.
 */
package com.calretor.globalvillage.ui.buy;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVCarnivalComboDetailsFragment_ViewBinding implements Unbinder {
  public GVCarnivalComboDetailsFragment target;
  public View chatFab;
  public View closeTicket;
  public View viewGallery;
  public View comboItemMinus;
  public View comboItemPlus;
  public View comboAddToCart;

  @UiThread
  public GVCarnivalComboDetailsFragment_ViewBinding(final GVCarnivalComboDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // If source has no view with this id, findRequiredView throws IllegalStateException naming the
    // method in its message, and the binding is never created.
    view = Utils.findRequiredView(source, R.id.chatFab, "method 'openChat'");
    chatFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openChat();
      }
    });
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
    // Minus and plus have separate listeners but share the library-wide debounce guard. Two taps
    // that land before the main thread re-enables clicks count as one, so rapid presses can change
    // the quantity fewer times than tapped.
    view = Utils.findRequiredView(source, R.id.comboItemMinus, "method 'comboItemMinus'");
    comboItemMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comboItemMinus();
      }
    });
    view = Utils.findRequiredView(source, R.id.comboItemPlus, "method 'comboItemPlus'");
    comboItemPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comboItemPlus();
      }
    });
    view = Utils.findRequiredView(source, R.id.comboAddToCart, "method 'comboAddToCart'");
    comboAddToCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comboAddToCart();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second call fails at the check above, because target is already null after the first.
    target = null;

    // Removing the listener is what cuts the link to the fragment, since each anonymous listener
    // holds the constructor's final target parameter.
    chatFab.setOnClickListener(null);
    chatFab = null;
    closeTicket.setOnClickListener(null);
    closeTicket = null;
    viewGallery.setOnClickListener(null);
    viewGallery = null;
    comboItemMinus.setOnClickListener(null);
    comboItemMinus = null;
    comboItemPlus.setOnClickListener(null);
    comboItemPlus = null;
    comboAddToCart.setOnClickListener(null);
    comboAddToCart = null;
  }
}
