/*
 * Connects the single activatePack view of GVCardInfoDetaiFragment to its activateNow method
 * through a debouncing listener, and undoes that in unbind.
 */
package com.calretor.globalvillage.ui.profile;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class GVCardInfoDetaiFragment_ViewBinding implements Unbinder {
  public GVCardInfoDetaiFragment target;

  public View activatePackView;

  @UiThread
  public GVCardInfoDetaiFragment_ViewBinding(final GVCardInfoDetaiFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException during construction if the source view holds no activatePack
    // descendant.
    view = Utils.findRequiredView(source, R.id.activatePack, "method 'activateNow'");
    activatePackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.activateNow();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    activatePackView.setOnClickListener(null);
    activatePackView = null;
  }
}
