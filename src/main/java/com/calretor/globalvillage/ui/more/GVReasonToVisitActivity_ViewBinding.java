/*
 * Connects the back and save views of a GVReasonToVisitActivity to its back() and clickSave()
 * methods, and undoes that on unbind. The one-argument constructor looks the ids up in the
 * activity's decor view. The two-argument one looks them up in the given view, where a missing id
 * makes Utils.findRequiredView throw. Each view is kept in a field so that unbind can clear its
 * listener later.
 */
package com.calretor.globalvillage.ui.more;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

/**
 * Binds back and save of GVReasonToVisitActivity.
 * Written in the form of the generated bindings; the layout must hold every id bound here.
 */
public final class GVReasonToVisitActivity_ViewBinding implements Unbinder {
  public GVReasonToVisitActivity target;

  public View ivbackView;
  public View tvsaveView;
  @UiThread
  public GVReasonToVisitActivity_ViewBinding(GVReasonToVisitActivity target) {
    // The decor view holds the layout only once the activity's content is set, so this must run
    // after that, or the required ids are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GVReasonToVisitActivity_ViewBinding(final GVReasonToVisitActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'clickSave'");
    tvsaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickSave();
      }
    });
  }

  @Override
  public void unbind() {
    GVReasonToVisitActivity target = this.target;
    // target is read and cleared before the views, so a second unbind throws here instead of
    // calling methods on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener drops the anonymous class that captured target, so the view no longer
    // reaches the activity.
    ivbackView.setOnClickListener(null);
    ivbackView = null;
    tvsaveView.setOnClickListener(null);
    tvsaveView = null;
  }
}
