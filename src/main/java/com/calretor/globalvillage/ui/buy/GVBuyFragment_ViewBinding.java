/*
 * Routes taps on fifteen views of GVBuyFragment's layout to fifteen handler methods on the
 * fragment, using Butter Knife click listeners. The constructor finds each required view under
 * source, stores it in a field and attaches a debouncing listener. A missing id stops construction
 * with an exception. unbind() runs once, after construction: it forgets the target, then detaches
 * and clears each view in the same order the views were bound. Several fields are named
 * differently from their handlers, so the id-to-handler pairs below are the reference when
 * renaming either side.
 */
package com.calretor.globalvillage.ui.buy;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVBuyFragment_ViewBinding implements Unbinder {
  public GVBuyFragment target;
  /**
   * Every view field is set in the constructor and stays non-null until unbind() clears it.
   * unbind() relies on this when it dereferences each one without a check.
   */
  public View chatFab;
  public View parkEntry;
  public View buyTicketParking;
  public View selbeVan;
  public View dorvaLix;
  public View cabanaBuyItem;
  public View rlPayParking;
  public View rlExclusivePacks;
  public View boughtTicketsLayout;
  public View attraction;
  public View selbeVanCombo;
  public View notificationLayout;
  public View searchLayout;
  public View ramadanMajlisItem;
  public View ramadanMajlisBuyNow;
  public View fifaLayout;
  public View cabanaBuyNow;

  @UiThread
  public GVBuyFragment_ViewBinding(final GVBuyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this description in its message, when
    // source lacks R.id.chatFab. The same applies to every later lookup, so all fifteen ids must
    // exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.chatFab, "method 'openChat'");
    chatFab = view;
    // The debounce guard is shared by every DebouncingOnClickListener. Tapping chatFab and then
    // parkEntry within the same main-thread turn runs only openChat.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.parkEntry, "method 'parkEntry'");
    parkEntry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.parkEntry();
      }
    });
    view = Utils.findRequiredView(source, R.id.buyTicketParking, "method 'buyTicketParking'");
    buyTicketParking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyTicketParking();
      }
    });
    // selbeVan is handled by goToSelbeVan, while selbeVanCombo below is handled by
    // selbeVanCombo.
    view = Utils.findRequiredView(source, R.id.selbeVan, "method 'goToSelbeVan'");
    selbeVan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSelbeVan();
      }
    });
    // The dorvaLix view is routed to goToGuestService. The names differ, so search by
    // R.id.dorvaLix when changing this pairing.
    view = Utils.findRequiredView(source, R.id.dorvaLix, "method 'goToGuestService'");
    dorvaLix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToGuestService();
      }
    });
    // cabanaBuyItem calls goToCabana, while cabanaBuyNow further down calls cabanaBuyNow. The
    // fragment exposes two separate entry points for the same area, and each must stay bound to
    // its own handler.
    view = Utils.findRequiredView(source, R.id.cabanaBuyItem, "method 'goToCabana'");
    cabanaBuyItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToCabana();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPayParking, "method 'payParking'");
    rlPayParking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payParking();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlExclusivePacks, "method 'exclusivePacks'");
    rlExclusivePacks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exclusivePacks();
      }
    });
    // The boughtTicketsLayout view opens the cart via viewCart, not a method named after the
    // layout.
    view = Utils.findRequiredView(source, R.id.boughtTicketsLayout, "method 'viewCart'");
    boughtTicketsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.attraction, "method 'attraction'");
    attraction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attraction();
      }
    });
    view = Utils.findRequiredView(source, R.id.selbeVanCombo, "method 'selbeVanCombo'");
    selbeVanCombo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selbeVanCombo();
      }
    });
    view = Utils.findRequiredView(source, R.id.notificationLayout, "method 'showNotifications'");
    notificationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNotifications();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchLayout, "method 'globalSearch'");
    searchLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.globalSearch();
      }
    });
    // ramadanMajlisItem goes to goToBuyRamadanMajlis, while the next binding, ramadanMajlisBuyNow,
    // goes to buyRamadanMajlis. Swapping the two would change which screen each tap opens.
    view = Utils.findRequiredView(source, R.id.ramadanMajlisItem, "method 'goToBuyRamadanMajlis'");
    ramadanMajlisItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToBuyRamadanMajlis();
      }
    });
    view = Utils.findRequiredView(source, R.id.ramadanMajlisBuyNow, "method 'buyRamadanMajlis'");
    ramadanMajlisBuyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyRamadanMajlis();
      }
    });
    view = Utils.findRequiredView(source, R.id.fifaLayout, "method 'goToFifaDetails'");
    fifaLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToFifaDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.cabanaBuyNow, "method 'cabanaBuyNow'");
    cabanaBuyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cabanaBuyNow();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind() stops at the check above rather than calling
    // setOnClickListener on fields that are already null.
    target = null;

    // The listeners hold the constructor's final target parameter, not this field. Only removing
    // each listener here stops taps from calling into the fragment after unbind.
    chatFab.setOnClickListener(null);
    chatFab = null;
    parkEntry.setOnClickListener(null);
    parkEntry = null;
    buyTicketParking.setOnClickListener(null);
    buyTicketParking = null;
    selbeVan.setOnClickListener(null);
    selbeVan = null;
    dorvaLix.setOnClickListener(null);
    dorvaLix = null;
    cabanaBuyItem.setOnClickListener(null);
    cabanaBuyItem = null;
    rlPayParking.setOnClickListener(null);
    rlPayParking = null;
    rlExclusivePacks.setOnClickListener(null);
    rlExclusivePacks = null;
    boughtTicketsLayout.setOnClickListener(null);
    boughtTicketsLayout = null;
    attraction.setOnClickListener(null);
    attraction = null;
    selbeVanCombo.setOnClickListener(null);
    selbeVanCombo = null;
    notificationLayout.setOnClickListener(null);
    notificationLayout = null;
    searchLayout.setOnClickListener(null);
    searchLayout = null;
    ramadanMajlisItem.setOnClickListener(null);
    ramadanMajlisItem = null;
    ramadanMajlisBuyNow.setOnClickListener(null);
    ramadanMajlisBuyNow = null;
    fifaLayout.setOnClickListener(null);
    fifaLayout = null;
    cabanaBuyNow.setOnClickListener(null);
    cabanaBuyNow = null;
  }
}
