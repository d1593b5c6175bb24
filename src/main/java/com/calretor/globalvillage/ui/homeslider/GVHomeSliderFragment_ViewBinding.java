/*
 * Connects two views of a fragment's layout to click handlers on that fragment. The constructor
 * finds each view in the given root and attaches a listener that forwards its clicks, and unbind
 * removes those listeners and drops all references. Unbind may be called once only.
 */
package com.calretor.globalvillage.ui.homeslider;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVHomeSliderFragment_ViewBinding implements Unbinder {
  public GVHomeSliderFragment target;

  public View sliderItemView;

  public View sliderCta;

  @UiThread
  public GVHomeSliderFragment_ViewBinding(final GVHomeSliderFragment target, View source) {
    this.target = target;

    View view;
    // Fails at bind time with IllegalStateException naming this handler if the layout has no view
    // with this id, so a missing view never goes unnoticed until a click.
    view = Utils.findRequiredView(source, R.id.sliderItemView, "method 'goToSliderDetails'");
    sliderItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToSliderDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.sliderCta, "method 'goToSliderCta'");
    sliderCta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToSliderCta();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    sliderItemView.setOnClickListener(null);
    sliderItemView = null;
    sliderCta.setOnClickListener(null);
    sliderCta = null;
  }
}
