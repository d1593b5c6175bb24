package com.calretor.globalvillage.ui.dining;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.Keep;

/**
 * Only the close icon is bound, to removeFilter(). Unlike the other filter dialogs, there is no
 * reset, apply or search control here.
 */
public final class GVPavilionFilterDialogFragment_ViewBinding implements Unbinder {
  public GVPavilionFilterDialogFragment target;

  public View ivCloseView;

  @Keep
  public GVPavilionFilterDialogFragment_ViewBinding(final GVPavilionFilterDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'removeFilter'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.removeFilter();
      }
    });
  }

  @Override
  public void unbind() {
    // A repeated unbind throws.
    if (target == null)  throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
