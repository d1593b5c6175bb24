/*
 * Connects the buyTicketSilverPark and silverParkEntry views of GVSilverParkEntryDataFragment to
 * the fragment methods of the same names through Butter Knife debouncing listeners. unbind() must
 * be called once to detach both listeners and clear both fields.
 */
package com.calretor.globalvillage.ui.buy;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVSilverParkEntryDataFragment_ViewBinding implements Unbinder {
  public GVSilverParkEntryDataFragment target;
  public View buyTicketSilverPark;
  public View silverParkEntry;

  @UiThread
  public GVSilverParkEntryDataFragment_ViewBinding(final GVSilverParkEntryDataFragment target,
      View source) {
    this.target = target;

    View view;
    // Construction throws IllegalStateException if source lacks this id, so a binding never exists
    // with only one of the two views.
    view = Utils.findRequiredView(source, R.id.buyTicketSilverPark, "method 'buyTicketSilverPark'");
    buyTicketSilverPark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyTicketSilverPark();
      }
    });
    view = Utils.findRequiredView(source, R.id.silverParkEntry, "method 'silverParkEntry'");
    silverParkEntry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.silverParkEntry();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes a repeated unbind() fail at the check above.
    target = null;

    // Listeners hold the constructor's final target parameter, so removing them is what stops taps
    // from reaching the fragment.
    buyTicketSilverPark.setOnClickListener(null);
    buyTicketSilverPark = null;
    silverParkEntry.setOnClickListener(null);
    silverParkEntry = null;
  }
}
