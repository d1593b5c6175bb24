/*
 * Connects the closeTicket view of GVRaffleDrawActivity to its closeTicket method. The
 * one-argument constructor uses the window's decor view as the root to search. unbind is valid
 * once: it clears target, then removes the listener and the stored view.
 */
package com.calretor.globalvillage.ui.raffle;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVRaffleDrawActivity_ViewBinding implements Unbinder {
  public GVRaffleDrawActivity target;

  public View closeTicketView;

  @UiThread
  public GVRaffleDrawActivity_ViewBinding(GVRaffleDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GVRaffleDrawActivity_ViewBinding(final GVRaffleDrawActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.closeTicket, "method 'closeTicket'");
    closeTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Debouncing drops a quick second tap, so a double tap calls closeTicket once.
      @Override
      public void doClick(View clickedView) {
        target.closeTicket();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;



    closeTicketView.setOnClickListener(null);
    closeTicketView = null;
  }
}
