/*
 * Binds GVMyCabanaBookingFragment's service-team call and mail views to serviceTeamCallClick and
 * serviceTeamMailClick. Both views are kept in fields so that unbind can detach their listeners.
 */
package com.calretor.globalvillage.ui.profile;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class GVMyCabanaBookingFragment_ViewBinding implements Unbinder {
  public GVMyCabanaBookingFragment target;

  /**
   * Both view fields are non-null between construction and unbind, which nulls them after clearing
   * their listeners.
   */
  public View serviceTeamCallView;

  public View serviceTeamMailView;

  @UiThread
  public GVMyCabanaBookingFragment_ViewBinding(final GVMyCabanaBookingFragment target, View source) {
    this.target = target;

    View view;
    // GVMyTicketsFragment and GVMySelbeVanFragment use the same two ids. Each binding looks them
    // up only under its own source view.
    view = Utils.findRequiredView(source, R.id.serviceTeamCall, "method 'serviceTeamCallClick'");
    serviceTeamCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.serviceTeamCallClick();
      }
    });
    // The mail lookup follows the call lookup, so a layout lacking serviceTeamMail fails with a
    // message naming serviceTeamMailClick.
    view = Utils.findRequiredView(source, R.id.serviceTeamMail, "method 'serviceTeamMailClick'");
    serviceTeamMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.serviceTeamMailClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here; the first one leaves both view fields null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    serviceTeamCallView.setOnClickListener(null);
    serviceTeamCallView = null;
    serviceTeamMailView.setOnClickListener(null);
    serviceTeamMailView = null;
  }
}
