/*
 * Routes clicks on the chat button of an exclusive pack fragment to openChat through a debouncing
 * listener. On a single unbind call it clears the target, the listener and the stored view.
 */
package com.calretor.globalvillage.ui.exclusivepacks;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVExclusivePackFragment_ViewBinding implements Unbinder {
  public GVExclusivePackFragment target;

  public View chatFab;

  @UiThread
  public GVExclusivePackFragment_ViewBinding(final GVExclusivePackFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.chatFab, "method 'openChat'");
    chatFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.openChat();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks an earlier unbind, so a repeat call throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    chatFab.setOnClickListener(null);
    chatFab = null;
  }
}
