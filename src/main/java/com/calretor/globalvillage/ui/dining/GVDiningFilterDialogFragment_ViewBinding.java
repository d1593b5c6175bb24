/*
 * Connects five views of the dining filter dialog to its methods: close, reset, apply, search and
 * the clear-search row, which calls closeDialog. The constructor looks up each view under the
 * given root in a fixed order, stores it and attaches a debounced listener. unbind detaches every
 * listener and nulls every field, and may run only once.
 */
package com.calretor.globalvillage.ui.dining;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.Keep;

public final class GVDiningFilterDialogFragment_ViewBinding implements Unbinder {
  public GVDiningFilterDialogFragment target;

  public View ivCloseView;

  public View btnResetView;

  public View btnApplyView;

  public View searchCountryView;

  public View llClearSearchView;

  /**
   * source has to contain all five IDs. The first absent one stops construction with an exception
   * naming the method it was meant for.
   */
  @Keep
  public GVDiningFilterDialogFragment_ViewBinding(final GVDiningFilterDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'removeFilter'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.removeFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReset, "method 'resetFilter'");
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.resetFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnApply, "method 'applyFilter'");
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.applyFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchCountry, "method 'search'");
    searchCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.search();
      }
    });
    // The clear-search row calls closeDialog, not a search-clearing method, so a tap there goes
    // through whatever closeDialog does.
    view = Utils.findRequiredView(source, R.id.llClearSearch, "method 'closeDialog'");
    llClearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeDialog();
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against a second unbind: the first call nulls target, so a repeat throws here before
    // touching the now-null view fields.
    if (target == null)  throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
    searchCountryView.setOnClickListener(null);
    searchCountryView = null;
    llClearSearchView.setOnClickListener(null);
    llClearSearchView = null;
  }
}
