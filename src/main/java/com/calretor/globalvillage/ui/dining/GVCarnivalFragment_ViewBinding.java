/*
 * Hooks the chat button of the carnival fragment to its openChat method through a debounced click
 * listener, and unhooks it on unbind.
 */
package com.calretor.globalvillage.ui.dining;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.Keep;

public final class GVCarnivalFragment_ViewBinding implements Unbinder {
  public GVCarnivalFragment target;

  public View chatFabView;

  @Keep
  public GVCarnivalFragment_ViewBinding(final GVCarnivalFragment target, View source) {
    this.target = target;

    View view;
    // Throws if chatFab is not under source; the text names openChat in that error.
    view = Utils.findRequiredView(source, R.id.chatFab, "method 'openChat'");
    chatFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openChat();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null)  throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener releases the fragment it captured, even though target is already null.
    chatFabView.setOnClickListener(null);
    chatFabView = null;
  }
}
