/*
 * Wires the show and event filter dialog's four controls: the all-venue row to selectAllVenue(),
 * the clear-search row to removeFilter(), and the reset and apply buttons to resetFilter() and
 * applyFilter(). Each view is looked up by id in source, remembered in a field and given a
 * debounced listener. unbind() releases the binding once and throws if called again.
 */
package com.calretor.globalvillage.ui.show_event;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

import androidx.annotation.UiThread;

public final class GVShowAndEventFilterDialogFragment_ViewBinding implements Unbinder {
  public GVShowAndEventFilterDialogFragment target;

  public View viewAllVenueLocationLayout;

  public View viewLlClearSearch;

  public View viewBtnReset;

  public View viewBtnApply;

  @UiThread
  public GVShowAndEventFilterDialogFragment_ViewBinding(
      final GVShowAndEventFilterDialogFragment target, View source) {
    // The field lets unbind() tell a live binding from a cleared one; a null target there means
    // unbind() already ran.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.allVenueLocationLayout, "method 'selectAllVenue'");
    viewAllVenueLocationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAllVenue();
      }
    });
    // Uses the same llClearSearch id and removeFilter() name as the shopping filter dialog, but
    // resolves the view inside this dialog's own source view.
    view = Utils.findRequiredView(source, R.id.llClearSearch, "method 'removeFilter'");
    viewLlClearSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.removeFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReset, "method 'resetFilter'");
    viewBtnReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resetFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnApply, "method 'applyFilter'");
    viewBtnApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.applyFilter();
      }
    });
  }

  @Override
  public void unbind() {
    GVShowAndEventFilterDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled right after its listener is removed, so the binding keeps no view after
    // unbind().
    viewAllVenueLocationLayout.setOnClickListener(null);
    viewAllVenueLocationLayout = null;
    viewLlClearSearch.setOnClickListener(null);
    viewLlClearSearch = null;
    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;
    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;
  }
}
