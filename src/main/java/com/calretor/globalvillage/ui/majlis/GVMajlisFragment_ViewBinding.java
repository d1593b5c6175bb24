package com.calretor.globalvillage.ui.majlis;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import d6.c_2;
import d6.f_2;

import u.h1_2;

/**
 * The item and its buy-now button go to two different handlers, goToBuyRamadanMajlis and
 * buyRamadanMajlis.
 */
public final class GVMajlisFragment_ViewBinding implements Unbinder {
  public GVMajlisFragment target;

  public View ramadanMajlisItem;

  public View ramadanMajlisBuyNow;

  @h1_2
  public GVMajlisFragment_ViewBinding(final GVMajlisFragment target, View source) {
    this.target = target;

    View view;
    view = f_2.e(source, R.Id.ramadanMajlisItem, "method 'goToBuyRamadanMajlis'");
    ramadanMajlisItem = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View v) {
        target.goToBuyRamadanMajlis();
      }
    });
    view = f_2.e(source, R.Id.ramadanMajlisBuyNow, "method 'buyRamadanMajlis'");
    ramadanMajlisBuyNow = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View v) {
        target.buyRamadanMajlis();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws here instead of reaching the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ramadanMajlisItem.setOnClickListener(null);
    ramadanMajlisItem = null;
    ramadanMajlisBuyNow.setOnClickListener(null);
    ramadanMajlisBuyNow = null;
  }
}
