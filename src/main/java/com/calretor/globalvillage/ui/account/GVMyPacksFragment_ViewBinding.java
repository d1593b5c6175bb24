/*
 * Binds the btnActivateNow view in the packs fragment's layout to its activateNow method through a
 * debounced click listener; unbind removes that listener once and throws if it is called again.
 */
package com.calretor.globalvillage.ui.account;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVMyPacksFragment_ViewBinding implements Unbinder {
  public GVMyPacksFragment target;

  public View activateNowView;

  @UiThread
  public GVMyPacksFragment_ViewBinding(final GVMyPacksFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if btnActivateNow is not found under source.
    view = Utils.findRequiredView(source, R.id.btnActivateNow, "method 'activateNow'");
    activateNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.activateNow();
      }
    });
  }

  @Override
  public void unbind() {
    GVMyPacksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    activateNowView.setOnClickListener(null);
    activateNowView = null;
  }
}
