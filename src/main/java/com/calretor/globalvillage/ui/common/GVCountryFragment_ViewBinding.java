/*
 * Binds the country fragment's clear-search view to removeFilter, searching the root view passed
 * as source; unbind detaches the listener once.
 */
package com.calretor.globalvillage.ui.common;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVCountryFragment_ViewBinding implements Unbinder {
  public GVCountryFragment target;

  public View llClearSearch;

  @UiThread
  public GVCountryFragment_ViewBinding(final GVCountryFragment target, View source) {
    this.target = target;

    View view;
    // Required lookup: construction throws if the fragment layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.llClearSearch, "method 'removeFilter'");
    llClearSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeFilter();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llClearSearch.setOnClickListener(null);
    llClearSearch = null;
  }
}
