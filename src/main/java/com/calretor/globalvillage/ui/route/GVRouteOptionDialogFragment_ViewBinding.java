/*
 * Hooks the cancel, edit and delete views of the route options dialog to fragment methods of the
 * same names through debouncing click listeners. The views are looked up by id under source, so
 * the dialog's layout must contain all three before the constructor runs. unbind clears the
 * listeners and references, and throws if it is repeated.
 */
package com.calretor.globalvillage.ui.route;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVRouteOptionDialogFragment_ViewBinding implements Unbinder {
  public GVRouteOptionDialogFragment target;

  public View cancelView;

  public View editView;

  public View deleteView;

  @UiThread
  public GVRouteOptionDialogFragment_ViewBinding(final GVRouteOptionDialogFragment target,
      final View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "method 'edit'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.edit();
      }
    });
    // A missing delete view throws here after cancel and edit already have listeners, leaving
    // those two bound with no binding object returned to the caller.
    view = Utils.findRequiredView(source, R.id.delete, "method 'delete'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delete();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    editView.setOnClickListener(null);
    editView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
