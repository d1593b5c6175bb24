/*
 * Hooks GVFavoritesFragment's exploreCategory view to exploreCategoryClick with a debouncing
 * listener and undoes that on unbind.
 */
package com.calretor.globalvillage.ui.profile;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class GVFavoritesFragment_ViewBinding implements Unbinder {
  public GVFavoritesFragment target;

  /**
   * Kept only so unbind can remove its listener; null after unbind.
   */
  public View exploreCategoryView;

  @UiThread
  public GVFavoritesFragment_ViewBinding(final GVFavoritesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.exploreCategory, "method 'exploreCategoryClick'");
    exploreCategoryView = view;
    // Rapid repeat taps are filtered out by the debouncing listener until its re-enable task runs
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exploreCategoryClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    exploreCategoryView.setOnClickListener(null);
    exploreCategoryView = null;
  }
}
