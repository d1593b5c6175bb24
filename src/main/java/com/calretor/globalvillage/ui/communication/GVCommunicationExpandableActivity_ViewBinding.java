/*
 * Connects two views in the activity's window to its back and next methods through debounced click
 * listeners, and undoes that on unbind. The constructors look up each view, keep it in a field and
 * attach a listener that calls the target. unbind then detaches both listeners, drops every
 * reference, and may be called only once.
 */
package com.calretor.globalvillage.ui.communication;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.Keep;

public final class GVCommunicationExpandableActivity_ViewBinding implements Unbinder {
  public GVCommunicationExpandableActivity target;

  public View ivBackView;

  public View nextView;

  @Keep
  public GVCommunicationExpandableActivity_ViewBinding(GVCommunicationExpandableActivity target) {
    // Uses the window's decor view as the search root, so both views are found anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @Keep
  public GVCommunicationExpandableActivity_ViewBinding(final GVCommunicationExpandableActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'next'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null)  throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
