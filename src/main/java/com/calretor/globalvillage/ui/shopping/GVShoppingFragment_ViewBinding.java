/*
 * Connects the two "see all" links of the shopping fragment: tvSeeAllPavilion calls
 * onSeeAllPavilion() and tvSeeNearBy calls seeAllShoppingList(). Both views are found by id under
 * the supplied root and kept so unbind() can remove their listeners, and unbind() may run only
 * once.
 */
package com.calretor.globalvillage.ui.shopping;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

import androidx.annotation.UiThread;

public final class GVShoppingFragment_ViewBinding implements Unbinder {
  public GVShoppingFragment target;

  public View viewTvSeeAllPavilion;

  public View viewTvSeeNearBy;

  @UiThread
  public GVShoppingFragment_ViewBinding(final GVShoppingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvSeeAllPavilion, "method 'onSeeAllPavilion'");
    viewTvSeeAllPavilion = view;
    // DebouncingOnClickListener ignores repeat taps that arrive before the previous click has been
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSeeAllPavilion();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSeeNearBy, "method 'seeAllShoppingList'");
    viewTvSeeNearBy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seeAllShoppingList();
      }
    });
  }

  @Override
  public void unbind() {
    GVShoppingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewTvSeeAllPavilion.setOnClickListener(null);
    viewTvSeeAllPavilion = null;
    viewTvSeeNearBy.setOnClickListener(null);
    viewTvSeeNearBy = null;
  }
}
