/*
 * Connects the next and skip views of an activity to its handlers of the same names, and keeps the
 * views so unbind can later detach the listeners and release the activity.
 */
package com.calretor.globalvillage.ui.interests;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVInterestSelectionActivity_ViewBinding implements Unbinder {
  public GVInterestSelectionActivity target;

  public View next;

  public View skip;

  @UiThread
  public GVInterestSelectionActivity_ViewBinding(GVInterestSelectionActivity target) {
    // For an activity the window's decor view serves as the search root, so both ids may sit
    // anywhere in its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GVInterestSelectionActivity_ViewBinding(final GVInterestSelectionActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.skip, "method 'skip'");
    skip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skip();
      }
    });
  }

  @Override
  public void unbind() {
    // Target is cleared before the views, so a second call fails on this check rather than with a
    // NullPointerException on an already-nulled field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    next.setOnClickListener(null);
    next = null;
    skip.setOnClickListener(null);
    skip = null;
  }
}
