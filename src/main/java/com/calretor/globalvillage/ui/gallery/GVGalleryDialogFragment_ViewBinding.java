/*
 * Attaches the dialog's close icon to removeFilter on the fragment with a debounced click
 * listener, and removes it again on unbind.
 */
package com.calretor.globalvillage.ui.gallery;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVGalleryDialogFragment_ViewBinding implements Unbinder {
  public GVGalleryDialogFragment target;

  public View viewIvClose;

  @UiThread
  public GVGalleryDialogFragment_ViewBinding(final GVGalleryDialogFragment target, View source) {
    this.target = target;

    View view;
    // The id is ivClose but the bound method is removeFilter; a layout without ivClose makes this
    // constructor throw.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'removeFilter'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.removeFilter();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener lets the fragment be collected even if the view outlives it.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
