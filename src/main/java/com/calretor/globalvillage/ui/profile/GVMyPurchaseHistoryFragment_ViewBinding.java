/*
 * Connects GVMyPurchaseHistoryFragment's previousHistory view to showPreviousPurchaseHistory
 * through a debouncing listener; unbind reverses that once.
 */
package com.calretor.globalvillage.ui.profile;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class GVMyPurchaseHistoryFragment_ViewBinding implements Unbinder {
  public GVMyPurchaseHistoryFragment target;

  public View previousHistoryView;

  /**
   * The source root must contain previousHistory, or construction throws IllegalStateException
   * citing showPreviousPurchaseHistory.
   */
  @UiThread
  public GVMyPurchaseHistoryFragment_ViewBinding(final GVMyPurchaseHistoryFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.previousHistory, "method 'showPreviousPurchaseHistory'");
    previousHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPreviousPurchaseHistory();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the fragment captured by it, and nulling the field drops the
    // view itself.
    previousHistoryView.setOnClickListener(null);
    previousHistoryView = null;
  }
}
