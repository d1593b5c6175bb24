package com.calretor.globalvillage.ui.buy;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import d6.c_2;
import d6.f_2;

import u.h1_2;

/**
 * Binds confirm, cancel and llClearSearch of GVSelbeVanPointFragment to click handlers.
 */
public final class GVSelbeVanPointFragment_ViewBinding implements Unbinder {
  public GVSelbeVanPointFragment target;
  public View confirm;
  public View cancel;
  public View llClearSearch;

  @h1_2
  public GVSelbeVanPointFragment_ViewBinding(final GVSelbeVanPointFragment target, View source) {
    this.target = target;

    View view;
    view = f_2.e(source, R.id.confirm, "method 'confirm'");
    confirm = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View p0) {
        target.confirm();
      }
    });
    view = f_2.e(source, R.id.cancel, "method 'cancel'");
    cancel = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View p0) {
        target.cancel();
      }
    });
    // llClearSearch is handled by removeFilter, not by a method named after the field.
    view = f_2.e(source, R.id.llClearSearch, "method 'removeFilter'");
    llClearSearch = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View p0) {
        target.removeFilter();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the fragment reference it captured. Nulling the fields then
    // drops the views.
    confirm.setOnClickListener(null);
    confirm = null;
    cancel.setOnClickListener(null);
    cancel = null;
    llClearSearch.setOnClickListener(null);
    llClearSearch = null;
  }
}
