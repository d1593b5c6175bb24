/*
 * Looks up the addSelbeVan and closeView views under source, keeps each in a field and attaches a
 * debouncing listener that calls the target method of the same name. unbind must come after
 * construction and only once: it nulls target, then detaches both listeners and drops both views.
 */
package com.calretor.globalvillage.ui.promo;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

/**
 * Binds the add and close controls of the selbevan activity to addSelbeVan and closeView.
 */
public final class GVSelbevanPointAddActivity_ViewBinding implements Unbinder {
  public GVSelbevanPointAddActivity target;

  public View addSelbeVanView;

  public View closeViewButton;

  @UiThread
  public GVSelbevanPointAddActivity_ViewBinding(GVSelbevanPointAddActivity target) {
    // The activity's decor view serves as source, so both ids are resolved against the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GVSelbevanPointAddActivity_ViewBinding(final GVSelbevanPointAddActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.addSelbeVan, "method 'addSelbeVan'");
    addSelbeVanView = view;
    // Debouncing drops a quick second tap, so one double tap runs addSelbeVan once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addSelbeVan();
      }
    });
    // The local is reassigned here; addSelbeVanView already holds the first result.
    view = Utils.findRequiredView(source, R.id.closeView, "method 'closeView'");
    closeViewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeView();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;



    addSelbeVanView.setOnClickListener(null);
    addSelbeVanView = null;
    closeViewButton.setOnClickListener(null);
    closeViewButton = null;
  }
}
