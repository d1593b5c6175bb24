package com.calretor.globalvillage.ui.buy;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import d6.c_2;
import d6.f_2;

import u.h1_2;

/**
 * Binds the two views of GVSilverParkEntryDataFragment, each to a handler of the same name.
 */
public final class GVSilverParkEntryDataFragment_ViewBinding implements Unbinder {
  public GVSilverParkEntryDataFragment target;
  public View buyTicketSilverPark;
  public View silverParkEntry;

  @h1_2
  public GVSilverParkEntryDataFragment_ViewBinding(final GVSilverParkEntryDataFragment target,
      View source) {
    this.target = target;

    View view;
    // buyTicketSilverPark and silverParkEntry are distinct views with distinct handlers, so
    // neither click triggers the other.
    view = f_2.e(source, R.id.buyTicketSilverPark, "method 'buyTicketSilverPark'");
    buyTicketSilverPark = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View p0) {
        target.buyTicketSilverPark();
      }
    });
    view = f_2.e(source, R.id.silverParkEntry, "method 'silverParkEntry'");
    silverParkEntry = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void b(View p0) {
        target.silverParkEntry();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    buyTicketSilverPark.setOnClickListener(null);
    buyTicketSilverPark = null;
    silverParkEntry.setOnClickListener(null);
    silverParkEntry = null;
  }
}
