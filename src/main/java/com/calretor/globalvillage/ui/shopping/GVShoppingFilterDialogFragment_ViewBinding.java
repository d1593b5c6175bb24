/*
 * Wires four controls of the shopping filter dialog to its methods: the more area to moreClick(),
 * the clear-search row to removeFilter(), and the reset and apply controls to resetFilter() and
 * applyFilter(). The constructor looks each one up by id in the given root view and keeps it in a
 * field. unbind() clears target first, then detaches each listener and nulls each field in the
 * same order.
 */
package com.calretor.globalvillage.ui.shopping;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

import androidx.annotation.UiThread;

public final class GVShoppingFilterDialogFragment_ViewBinding implements Unbinder {
  public GVShoppingFilterDialogFragment target;

  public View viewMoreClickLayout;

  public View viewLlClearSearch;

  public View viewResetFilter;

  public View viewApplyFilter;

  @UiThread
  public GVShoppingFilterDialogFragment_ViewBinding(final GVShoppingFilterDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the bound method when the id is missing from
    // source, so every one of the four ids must be in the dialog's layout.
    view = Utils.findRequiredView(source, R.id.moreClickLayout, "method 'moreClick'");
    viewMoreClickLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llClearSearch, "method 'removeFilter'");
    viewLlClearSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.removeFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.resetFilter, "method 'resetFilter'");
    viewResetFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resetFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.applyFilter, "method 'applyFilter'");
    viewApplyFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.applyFilter();
      }
    });
  }

  @Override
  public void unbind() {
    GVShoppingFilterDialogFragment target = this.target;
    // Guards against a second unbind(), which would otherwise call setOnClickListener on fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewMoreClickLayout.setOnClickListener(null);
    viewMoreClickLayout = null;
    viewLlClearSearch.setOnClickListener(null);
    viewLlClearSearch = null;
    viewResetFilter.setOnClickListener(null);
    viewResetFilter = null;
    viewApplyFilter.setOnClickListener(null);
    viewApplyFilter = null;
  }
}
