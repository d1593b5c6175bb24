/*
 * The constructor binds addNewCard first, then the call and mail views, each to the handler with
 * the matching name on the target. Each view is stored so that unbind can detach it. unbind must
 * follow construction exactly once and leaves every view field null.
 */
package com.calretor.globalvillage.ui.profile;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds three views of GVMySelbeVanFragment: addNewCard plus the shared call and mail ids.
 */
public final class GVMySelbeVanFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it first and treats a null here as already cleared.
   */
  public GVMySelbeVanFragment target;

  public View addNewCardView;

  public View serviceTeamCallView;

  public View serviceTeamMailView;

  /**
   * findRequiredView searches only below source, so the root passed in decides which
   * serviceTeamCall and serviceTeamMail views are bound. Pass this fragment's own view.
   */
  @UiThread
  public GVMySelbeVanFragment_ViewBinding(final GVMySelbeVanFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.addNewCard, "method 'addNewCard'");
    addNewCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addNewCard();
      }
    });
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
    // A repeated unbind throws here before any of the already-null view fields is used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener releases the fragment that the anonymous listener captured from the
    // constructor.
    addNewCardView.setOnClickListener(null);
    addNewCardView = null;
    serviceTeamCallView.setOnClickListener(null);
    serviceTeamCallView = null;
    serviceTeamMailView.setOnClickListener(null);
    serviceTeamMailView = null;
  }
}
