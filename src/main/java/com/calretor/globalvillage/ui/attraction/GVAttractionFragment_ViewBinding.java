/*
 * Binds the chatFab and addToCart views of the attraction layout to openChat and addToCart with
 * debounced click listeners. unbind clears target, then both listeners and fields, and fails on a
 * second call.
 */
package com.calretor.globalvillage.ui.attraction;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVAttractionFragment_ViewBinding implements Unbinder {
  public GVAttractionFragment target;

  public View chatFabView;

  public View addToCartView;

  @UiThread
  public GVAttractionFragment_ViewBinding(final GVAttractionFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.chatFab, "method 'openChat'");
    chatFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openChat();
      }
    });
    // Both ids must exist under source; a missing addToCart throws after chatFab already has its
    // listener.
    view = Utils.findRequiredView(source, R.id.addToCart, "method 'addToCart'");
    addToCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addToCart();
      }
    });
  }

  @Override
  public void unbind() {
    GVAttractionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener releases the fragment that the anonymous class captured.
    chatFabView.setOnClickListener(null);
    chatFabView = null;
    addToCartView.setOnClickListener(null);
    addToCartView = null;
  }
}
