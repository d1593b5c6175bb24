/*
 * Ties GVChangePasswordFragment's changePassword view to the fragment's changePassword method and
 * later removes that link; construction is annotated for the UI thread.
 */
package com.calretor.globalvillage.ui.profile;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class GVChangePasswordFragment_ViewBinding implements Unbinder {
  public GVChangePasswordFragment target;

  public View changePasswordView;

  @UiThread
  public GVChangePasswordFragment_ViewBinding(final GVChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    // The lookup searches only under the given source, so the caller must pass the fragment's root
    // view.
    view = Utils.findRequiredView(source, R.id.changePassword, "method 'changePassword'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePassword();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listener matters because the anonymous listener holds the target that was
    // passed to the constructor.
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
  }
}
