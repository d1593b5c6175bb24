package com.calretor.globalvillage.ui.promo;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import viewbinding.ViewClickListener;
import viewbinding.ViewFinder;

import annotation.UiThreadOnly;

/**
 * Binds the left and right navigation controls, each calling the matching method on the activity.
 */
public final class GVPromoDetailsActivity_ViewBinding implements Unbinder {
  public GVPromoDetailsActivity target;

  public View navigateRightView;

  public View navigateLeftView;

  @UiThreadOnly
  public GVPromoDetailsActivity_ViewBinding(GVPromoDetailsActivity target) {
    // Searches from the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThreadOnly
  public GVPromoDetailsActivity_ViewBinding(final GVPromoDetailsActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup; each result is stored in its own field before the next
    // find overwrites it.
    View view;
    view = ViewFinder.find(source, R.id.navigateRight, "method 'navigateRight'");
    navigateRightView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void handleClick(View clickedView) {
        target.navigateRight();
      }
    });
    view = ViewFinder.find(source, R.id.navigateLeft, "method 'navigateLeft'");
    navigateLeftView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void handleClick(View clickedView) {
        target.navigateLeft();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated call fails at the check above.
    this.target = null;



    // Listeners hold the activity through the captured parameter, so both must be cleared here.
    navigateRightView.setOnClickListener(null);
    navigateRightView = null;
    navigateLeftView.setOnClickListener(null);
    navigateLeftView = null;
  }
}
