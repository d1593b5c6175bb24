/*
 * Binds GVMyTicketsFragment's serviceTeamCall and serviceTeamMail views to serviceTeamCallClick
 * and serviceTeamMailClick. It uses the same lookup, debouncing and unbind sequence as the other
 * service-team bindings.
 */
package com.calretor.globalvillage.ui.profile;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class GVMyTicketsFragment_ViewBinding implements Unbinder {
  public GVMyTicketsFragment target;

  public View serviceTeamCallView;

  public View serviceTeamMailView;

  /**
   * Throws IllegalStateException if either id is missing under source; the quoted string names the
   * handler that could not be wired.
   */
  @UiThread
  public GVMyTicketsFragment_ViewBinding(final GVMyTicketsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.serviceTeamCall, "method 'serviceTeamCallClick'");
    serviceTeamCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.serviceTeamCallClick();
      }
    });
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
    // A repeated unbind throws here, before the already-null view fields could cause a
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    serviceTeamCallView.setOnClickListener(null);
    serviceTeamCallView = null;
    serviceTeamMailView.setOnClickListener(null);
    serviceTeamMailView = null;
  }
}
