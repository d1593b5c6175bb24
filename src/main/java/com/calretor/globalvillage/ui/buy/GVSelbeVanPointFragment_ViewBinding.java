/*
 * Attaches Butter Knife debouncing click listeners for GVSelbeVanPointFragment in its constructor,
 * looking each view up under source and failing with an exception if one is absent. unbind()
 * reverses this once, nulling the target and every view field.
 */
package com.calretor.globalvillage.ui.buy;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

/**
 * Binds confirm, cancel and llClearSearch of GVSelbeVanPointFragment to click handlers.
 */
public final class GVSelbeVanPointFragment_ViewBinding implements Unbinder {
  public GVSelbeVanPointFragment target;
  public View confirm;
  public View cancel;
  public View llClearSearch;

  @UiThread
  public GVSelbeVanPointFragment_ViewBinding(final GVSelbeVanPointFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when R.id.confirm is missing from source, with
    // this description in the message.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'confirm'");
    confirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // The llClearSearch view is bound to removeFilter; the field and the handler have different
    // names.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind() throws at the check above instead of dereferencing cleared
    // view fields.
    target = null;

    confirm.setOnClickListener(null);
    confirm = null;
    cancel.setOnClickListener(null);
    cancel = null;
    llClearSearch.setOnClickListener(null);
    llClearSearch = null;
  }
}
