package com.calretor.globalvillage.ui.more;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

/**
 * Binds the phone number under the FAQs to call(View) on GVFaqsFragment.
 * Written in the form of the generated bindings; the layout must hold every id bound here.
 */
public final class GVFaqsFragment_ViewBinding implements Unbinder {
  public GVFaqsFragment target;

  public View telView;
  @UiThread
  public GVFaqsFragment_ViewBinding(final GVFaqsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tel, "method 'call'");
    telView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.call(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GVFaqsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    telView.setOnClickListener(null);
    telView = null;
  }
}
