/*
 * Binds three controls of the pavilion and photo point fragment to openChat, goToSearch and
 * gotoLocationSettings: the chat button, the view-all link and the location-settings control. Each
 * view is found under the given root, kept in a field and given a debounced listener. unbind
 * reverses all three, once.
 */
package com.calretor.globalvillage.ui.dining;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.Keep;

public final class GVPavilionAndPhotoPointFragment_ViewBinding implements Unbinder {
  public GVPavilionAndPhotoPointFragment target;

  public View chatFabView;

  public View viewAllView;

  public View gotoLocationSettingsView;

  @Keep
  public GVPavilionAndPhotoPointFragment_ViewBinding(final GVPavilionAndPhotoPointFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.chatFab, "method 'openChat'");
    chatFabView = view;
    // The debounced listener ignores a tap that lands while a previous tap is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openChat();
      }
    });
    // The view-all control opens search through goToSearch. If viewAll is missing under source,
    // the lookup throws with that method named in the message.
    view = Utils.findRequiredView(source, R.id.viewAll, "method 'goToSearch'");
    viewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoLocationSettings, "method 'gotoLocationSettings'");
    gotoLocationSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gotoLocationSettings();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here because the first one already set target to null.
    if (target == null)  throw new IllegalStateException("Bindings already cleared.");
    target = null;

    chatFabView.setOnClickListener(null);
    chatFabView = null;
    viewAllView.setOnClickListener(null);
    viewAllView = null;
    gotoLocationSettingsView.setOnClickListener(null);
    gotoLocationSettingsView = null;
  }
}
