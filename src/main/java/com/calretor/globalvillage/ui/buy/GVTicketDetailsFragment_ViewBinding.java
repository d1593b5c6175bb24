/*
 * Binds five views of GVTicketDetailsFragment to its promotion, chat, buy-ticket, close and
 * gallery handlers using Butter Knife debouncing click listeners. The constructor finds each
 * required view under source or throws. It stores the view and attaches a listener that calls the
 * target. unbind() runs once afterward, removing every listener and clearing every field in
 * binding order.
 */
package com.calretor.globalvillage.ui.buy;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVTicketDetailsFragment_ViewBinding implements Unbinder {
  public GVTicketDetailsFragment target;
  public View promotionClick;
  public View chatFab;
  public View buyTicket;
  public View closeTicket;
  public View viewGallery;

  @UiThread
  public GVTicketDetailsFragment_ViewBinding(final GVTicketDetailsFragment target, View source) {
    this.target = target;

    View view;
    // If source has no view with this id, findRequiredView throws IllegalStateException with the
    // description in its message. All five ids must be present in the layout.
    view = Utils.findRequiredView(source, R.id.promotionClick, "method 'promotionClick'");
    promotionClick = view;
    // The debounce guard is shared by every DebouncingOnClickListener, so a tap on promotionClick
    // and then buyTicket before the main thread re-enables clicks runs only promotionClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.promotionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.chatFab, "method 'openChat'");
    chatFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.buyTicket, "method 'buyTicket'");
    buyTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyTicket();
      }
    });
    // The closeTicket view calls the target's close method; the field name and the handler name
    // differ.
    view = Utils.findRequiredView(source, R.id.closeTicket, "method 'close'");
    closeTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewGallery, "method 'openGallery'");
    viewGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGallery();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the views, so a second unbind() stops at the check above.
    target = null;

    // Each anonymous listener holds the constructor's final target parameter. Clearing the
    // listener, not the field, is what ends calls into the fragment.
    promotionClick.setOnClickListener(null);
    promotionClick = null;
    chatFab.setOnClickListener(null);
    chatFab = null;
    buyTicket.setOnClickListener(null);
    buyTicket = null;
    closeTicket.setOnClickListener(null);
    closeTicket = null;
    viewGallery.setOnClickListener(null);
    viewGallery = null;
  }
}
