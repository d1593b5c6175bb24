/*
 * Connects the web view activity's chat button to openChat, searching either the window's decor
 * view or a given root; unbind removes the listener once.
 */
package com.calretor.globalvillage.ui.common;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVWebViewActivity_ViewBinding implements Unbinder {
  public GVWebViewActivity target;

  public View chatFab;

  @UiThread
  public GVWebViewActivity_ViewBinding(GVWebViewActivity target) {
    // The content view must already be set, or the required lookup of chatFab throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GVWebViewActivity_ViewBinding(final GVWebViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.chatFab, "method 'openChat'");
    chatFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openChat();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    chatFab.setOnClickListener(null);
    chatFab = null;
  }
}
