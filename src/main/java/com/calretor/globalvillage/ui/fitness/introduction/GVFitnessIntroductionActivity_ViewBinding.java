/*
 * Connects the introduction screen's next, skip and back views to the activity's matching methods
 * through debounced click listeners, and detaches them on unbind. Either constructor may be used,
 * but the one-argument form searches the activity's window, so the content view must already be
 * set.
 */
package com.calretor.globalvillage.ui.fitness.introduction;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVFitnessIntroductionActivity_ViewBinding implements Unbinder {
  public GVFitnessIntroductionActivity target;

  public View viewTxtNext;

  public View viewTxtSkip;

  public View viewImgFitnessBack;

  @UiThread
  public GVFitnessIntroductionActivity_ViewBinding(GVFitnessIntroductionActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GVFitnessIntroductionActivity_ViewBinding(final GVFitnessIntroductionActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming 'next' if txtNext is missing, rather than failing later
    // with a null pointer.
    view = Utils.findRequiredView(source, R.id.txtNext, "method 'next'");
    viewTxtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSkip, "method 'skip'");
    viewTxtSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skip();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFitnessBack, "method 'back'");
    viewImgFitnessBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call lands here and throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Dropping the listeners releases the anonymous classes that hold target, so the views no
    // longer keep the activity reachable.
    viewTxtNext.setOnClickListener(null);
    viewTxtNext = null;
    viewTxtSkip.setOnClickListener(null);
    viewTxtSkip = null;
    viewImgFitnessBack.setOnClickListener(null);
    viewImgFitnessBack = null;
  }
}
