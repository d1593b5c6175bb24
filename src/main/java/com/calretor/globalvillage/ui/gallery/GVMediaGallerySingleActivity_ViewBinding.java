/*
 * Binds the activity's back view so that a debounced click calls back(), and clears that listener
 * on unbind, which may be called only once.
 */
package com.calretor.globalvillage.ui.gallery;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVMediaGallerySingleActivity_ViewBinding implements Unbinder {
  public GVMediaGallerySingleActivity target;

  public View viewBack;

  @UiThread
  public GVMediaGallerySingleActivity_ViewBinding(GVMediaGallerySingleActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view has to be
    // set before this runs or back is not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GVMediaGallerySingleActivity_ViewBinding(final GVMediaGallerySingleActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
