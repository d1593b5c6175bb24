/*
 * Routes taps on the match date view of a ticket fragment to selectDate and undoes that on unbind,
 * which may run once.
 */
package com.calretor.globalvillage.ui.fifa;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVFifaBuyTicketFragment_ViewBinding implements Unbinder {
  public GVFifaBuyTicketFragment target;

  public View matchDate;

  @UiThread
  public GVFifaBuyTicketFragment_ViewBinding(final GVFifaBuyTicketFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.matchDate, "method 'selectDate'");
    matchDate = view;
    // Debouncing keeps a quick double tap from calling selectDate twice before clicks are enabled
    // again on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.selectDate();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    matchDate.setOnClickListener(null);
    matchDate = null;
  }
}
