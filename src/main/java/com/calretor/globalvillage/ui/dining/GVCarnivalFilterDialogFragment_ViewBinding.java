/*
 * Binds four controls of the carnival filter dialog to its close, reset, apply and search methods.
 * Each view is located under the root passed in, kept in a field and given a debounced listener
 * that calls the dialog. unbind reverses this and refuses a second call.
 */
package com.calretor.globalvillage.ui.dining;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.Keep;

public final class GVCarnivalFilterDialogFragment_ViewBinding implements Unbinder {
  public GVCarnivalFilterDialogFragment target;

  public View ivCloseView;

  public View btnResetView;

  public View btnApplyView;

  public View searchCountryView;

  @Keep
  public GVCarnivalFilterDialogFragment_ViewBinding(final GVCarnivalFilterDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The close icon is wired to removeFilter rather than to a dismiss method. The quoted string
    // only labels the lookup error if ivClose is missing.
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
  }

  @Override
  public void unbind() {
    // target is cleared before the views, so a repeated unbind fails at this check: the first call
    // sets it to null and the second throws IllegalStateException.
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
  }
}
