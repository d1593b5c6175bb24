/*
 * Wires three clickable views of the car wash feedback screen to methods on the activity: the send
 * button calls sendFeedback, the skip button calls sendSkip and the back icon calls callBack. The
 * constructor looks up each view by id and installs a listener on it. unbind later detaches those
 * listeners and may run only once per binding.
 */
package com.calretor.globalvillage.ui.carwash;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVCarWashFeedbackActivity_ViewBinding implements Unbinder {
  public GVCarWashFeedbackActivity target;

  public View btnSendFeedback;

  public View btnSkip;

  public View ivBack;

  @UiThread
  public GVCarWashFeedbackActivity_ViewBinding(GVCarWashFeedbackActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or every
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GVCarWashFeedbackActivity_ViewBinding(final GVCarWashFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming 'sendFeedback', when source holds no view with this id, so a
    // layout without this button cannot be bound.
    view = Utils.findRequiredView(source, R.id.btnSendFeedback, "method 'sendFeedback'");
    btnSendFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSkip, "method 'sendSkip'");
    btnSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSkip();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'callBack'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callBack();
      }
    });
  }

  @Override
  public void unbind() {
    // Because target is nulled right after this check, a second unbind call lands here and throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity through them.
    btnSendFeedback.setOnClickListener(null);
    btnSendFeedback = null;
    btnSkip.setOnClickListener(null);
    btnSkip = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
