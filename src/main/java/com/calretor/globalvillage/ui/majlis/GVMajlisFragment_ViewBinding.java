/*
 * Binds two views of the fragment's layout to click handlers through debouncing listeners: the
 * item view calls goToBuyRamadanMajlis and the buy-now view calls buyRamadanMajlis. unbind removes
 * both listeners, drops the fragment and view references, and throws if it is called a second
 * time.
 */
package com.calretor.globalvillage.ui.majlis;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVMajlisFragment_ViewBinding implements Unbinder {
  public GVMajlisFragment target;

  public View ramadanMajlisItem;

  public View ramadanMajlisBuyNow;

  @UiThread
  public GVMajlisFragment_ViewBinding(final GVMajlisFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ramadanMajlisItem, "method 'goToBuyRamadanMajlis'");
    ramadanMajlisItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToBuyRamadanMajlis();
      }
    });
    // Both ids must exist under source. If this second lookup throws, the first view keeps its
    // listener and the binding object is never returned.
    view = Utils.findRequiredView(source, R.id.ramadanMajlisBuyNow, "method 'buyRamadanMajlis'");
    ramadanMajlisBuyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buyRamadanMajlis();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ramadanMajlisItem.setOnClickListener(null);
    ramadanMajlisItem = null;
    ramadanMajlisBuyNow.setOnClickListener(null);
    ramadanMajlisBuyNow = null;
  }
}
