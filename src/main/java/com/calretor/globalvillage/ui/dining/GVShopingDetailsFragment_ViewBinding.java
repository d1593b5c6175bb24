/*
 * Binds the close and gallery views of a shopping details fragment to its close and openGallery
 * methods, keeping each found view so unbind can strip its listener and drop it. Construction
 * looks up both ids under the given root and must come before a single unbind call.
 */
package com.calretor.globalvillage.ui.dining;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVShopingDetailsFragment_ViewBinding implements Unbinder {
  public GVShopingDetailsFragment target;

  public View closeSheet;

  public View viewGallery;

  @UiThread
  public GVShopingDetailsFragment_ViewBinding(final GVShopingDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.closeSheet, "method 'close'");
    closeSheet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewGallery, "method 'openGallery'");
    viewGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.openGallery();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so a repeat call throws rather than touching the
    // cleared fields.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    closeSheet.setOnClickListener(null);
    closeSheet = null;
    viewGallery.setOnClickListener(null);
    viewGallery = null;
  }
}
