/*
 * Connects the call and email rows of GVMyQueriesFragment's layout to openTeamCall and
 * openTeamMail through debounced listeners and keeps both views in fields. unbind removes both
 * listeners and nulls the fields and the target.
 */
package com.calretor.globalvillage.ui.more;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

/**
 * Binds the call and email rows of GVMyQueriesFragment.
 * Written in the form of the generated bindings; the layout must hold every id bound here.
 */
public final class GVMyQueriesFragment_ViewBinding implements Unbinder {
  public GVMyQueriesFragment target;

  public View callTeamView;
  public View emailView;
  @UiThread
  public GVMyQueriesFragment_ViewBinding(final GVMyQueriesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.callTeam, "method 'openTeamCall'");
    callTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Neither handler here gets the clicked view, unlike the call rows of the contact sheet.
        target.openTeamCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.email, "method 'openTeamMail'");
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openTeamMail();
      }
    });
  }

  @Override
  public void unbind() {
    GVMyQueriesFragment target = this.target;
    // Calling unbind twice throws; the null target marks the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    callTeamView.setOnClickListener(null);
    callTeamView = null;
    emailView.setOnClickListener(null);
    emailView = null;
  }
}
