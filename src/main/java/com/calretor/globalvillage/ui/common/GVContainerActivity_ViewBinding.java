/*
 * Binds the container activity's back, filter and search icons to its back, filter and search
 * methods. The single-argument constructor uses the window's decor view as the search root; the
 * two-argument form takes any root. Each click runs through a debouncing listener, and unbind
 * clears all three once.
 */
package com.calretor.globalvillage.ui.common;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVContainerActivity_ViewBinding implements Unbinder {
  public GVContainerActivity target;

  public View ivBack;

  public View ivFilterContainer;

  public View ivSearchContainer;

  @UiThread
  public GVContainerActivity_ViewBinding(GVContainerActivity target) {
    // The layout must be in place before this runs, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GVContainerActivity_ViewBinding(final GVContainerActivity target, View source) {
    this.target = target;

    View view;
    // Each of the three lookups is required, so a layout missing any of these ids fails at
    // construction, not on click.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFilterContainer, "method 'filter'");
    ivFilterContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearchContainer, "method 'search'");
    ivSearchContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target on the first call makes any later call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing listeners removes the captured reference to the activity held by each anonymous
    // listener.
    ivBack.setOnClickListener(null);
    ivBack = null;
    ivFilterContainer.setOnClickListener(null);
    ivFilterContainer = null;
    ivSearchContainer.setOnClickListener(null);
    ivSearchContainer = null;
  }
}
