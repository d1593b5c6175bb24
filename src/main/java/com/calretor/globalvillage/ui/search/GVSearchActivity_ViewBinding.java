/*
 * Connects the search screen's back control to the activity. On construction it finds the view
 * with id ivBack and routes its clicks to back(), and unbind() undoes that. Construct it once the
 * layout is in place, and call unbind() at most once.
 */
package com.calretor.globalvillage.ui.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

import androidx.annotation.UiThread;

public final class GVSearchActivity_ViewBinding implements Unbinder {
  public GVSearchActivity target;

  public View viewIvBack;

  @UiThread
  public GVSearchActivity_ViewBinding(GVSearchActivity target) {
    // Searches the whole window from its decor view, so ivBack must already be in the activity's
    // content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GVSearchActivity_ViewBinding(final GVSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    GVSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
