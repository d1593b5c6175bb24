/*
 * Routes clicks on the preview fragment's play and back views to playVideo and back, each through
 * a debounced listener, and removes both on unbind. source must be the fragment's inflated root,
 * because both ids are required.
 */
package com.calretor.globalvillage.ui.gallery;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVVideoImagePreviewFragment_ViewBinding implements Unbinder {
  public GVVideoImagePreviewFragment target;

  public View viewPlayVideo;

  public View viewBack;

  @UiThread
  public GVVideoImagePreviewFragment_ViewBinding(final GVVideoImagePreviewFragment target, View source) {
    this.target = target;

    View view;
    // Lookups run in order, so a missing playVideo id throws before back is ever bound.
    view = Utils.findRequiredView(source, R.id.playVideo, "method 'playVideo'");
    viewPlayVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each view's listener holds target, so both are cleared before the fields are dropped.
    viewPlayVideo.setOnClickListener(null);
    viewPlayVideo = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
