/*
 * Connects the navigateRight and navigateLeft views of GVPromoDetailsActivity to the methods of
 * the same names. The constructor looks up each view under source, keeps it in a field and
 * attaches a debouncing listener. unbind clears target, then detaches both listeners and drops
 * both views, and it throws if called again.
 */
package com.calretor.globalvillage.ui.promo;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVPromoDetailsActivity_ViewBinding implements Unbinder {
  public GVPromoDetailsActivity target;

  public View navigateRightView;

  public View navigateLeftView;

  @UiThread
  public GVPromoDetailsActivity_ViewBinding(GVPromoDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GVPromoDetailsActivity_ViewBinding(final GVPromoDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that includes this description when the id is absent
    // from source, so a layout without navigateRight stops construction here.
    view = Utils.findRequiredView(source, R.id.navigateRight, "method 'navigateRight'");
    navigateRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.navigateRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.navigateLeft, "method 'navigateLeft'");
    navigateLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.navigateLeft();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;



    navigateRightView.setOnClickListener(null);
    navigateRightView = null;
    navigateLeftView.setOnClickListener(null);
    navigateLeftView = null;
  }
}
