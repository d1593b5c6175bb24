/*
 * Connects the back, skip and next views of an activity to handlers of those names on it. Views
 * are bound in the order back, skip, next, so if a later id is missing, the earlier views already
 * carry listeners when the exception is thrown.
 */
package com.calretor.globalvillage.ui.interests;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVInterestSelectionExpandableActivity_ViewBinding implements Unbinder {
  public GVInterestSelectionExpandableActivity target;

  public View ivBack;

  public View skip;

  public View next;

  @UiThread
  public GVInterestSelectionExpandableActivity_ViewBinding(
      GVInterestSelectionExpandableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GVInterestSelectionExpandableActivity_ViewBinding(
      final GVInterestSelectionExpandableActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    ivBack = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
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
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener captured the activity as its final target, so removing it is what stops the
    // view from keeping the activity reachable.
    ivBack.setOnClickListener(null);
    ivBack = null;
    skip.setOnClickListener(null);
    skip = null;
    next.setOnClickListener(null);
    next = null;
  }
}
