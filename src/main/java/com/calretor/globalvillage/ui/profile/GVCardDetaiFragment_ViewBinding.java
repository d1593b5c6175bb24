/*
 * Binds three views of GVCardDetaiFragment to viewDetails, activateNow and addCar, and unbinds
 * them on request. The views are found under the source root passed in, and each gets a debouncing
 * listener that calls the target directly.
 */
package com.calretor.globalvillage.ui.profile;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class GVCardDetaiFragment_ViewBinding implements Unbinder {
  public GVCardDetaiFragment target;

  public View viewDetailsView;

  public View activateNowView;

  public View addCarView;

  @UiThread
  public GVCardDetaiFragment_ViewBinding(final GVCardDetaiFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.viewDetails, "method 'viewDetails'");
    viewDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewDetails();
      }
    });
    // The field is named activateNowView, but the layout id is btnActivateNow; the quoted string
    // names the handler, not the id.
    view = Utils.findRequiredView(source, R.id.btnActivateNow, "method 'activateNow'");
    activateNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.activateNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.addCar, "method 'addCar'");
    addCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addCar();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener releases the fragment that the listener captured; nulling the field
    // alone would not.
    viewDetailsView.setOnClickListener(null);
    viewDetailsView = null;
    activateNowView.setOnClickListener(null);
    activateNowView = null;
    addCarView.setOnClickListener(null);
    addCarView = null;
  }
}
