/*
 * Connects the servicing activity's back icon to its callBack method, with unbind removing that
 * listener exactly once.
 */
package com.calretor.globalvillage.ui.carwash;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVCarWashServicingActivity_ViewBinding implements Unbinder {
  public GVCarWashServicingActivity target;

  public View ivBack;

  @UiThread
  public GVCarWashServicingActivity_ViewBinding(GVCarWashServicingActivity target) {
    // Binds against the whole window through the decor view, which works only after the content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GVCarWashServicingActivity_ViewBinding(final GVCarWashServicingActivity target,
      View source) {
    this.target = target;

    View view;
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
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
