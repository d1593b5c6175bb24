/*
 * Connects twelve views of the activity's layout to no-argument handlers on the activity: back,
 * slot date, three plus/minus pairs for the 6, 4 and 2 ids, availability, add to cart, checkout
 * and premium info. The constructor looks up every view under one root, stores it in a field and
 * installs a debouncing click listener on it. unbind reverses this for each field. Build the
 * binding on the UI thread after the layout is in place, and call unbind at most once.
 */
package com.calretor.globalvillage.ui.majlis;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVMajlisCheckAvailabilityActivity_ViewBinding implements Unbinder {
  public GVMajlisCheckAvailabilityActivity target;

  public View ivBack;

  public View slotSelectDate;

  public View noTable6Plus;

  public View noTable6Minus;

  public View noTable4Plus;

  public View noTable4Minus;

  public View noTable2Plus;

  public View noTable2Minus;

  public View checkAvailability;

  public View addToCartSlot;

  public View checkoutSlot;

  public View premiumInfo;

  @UiThread
  public GVMajlisCheckAvailabilityActivity_ViewBinding(GVMajlisCheckAvailabilityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GVMajlisCheckAvailabilityActivity_ViewBinding(final GVMajlisCheckAvailabilityActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup below is required. A missing id throws an IllegalStateException whose message
    // includes the quoted method text, so a layout that drops any of these ids fails at bind time
    // rather than on click.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    ivBack = view;
    // DebouncingOnClickListener ignores a second click on any debounced view that arrives before
    // its re-enable step runs on the main thread, so a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the constructor's target parameter, not the field. Clearing the
        // field in unbind therefore does not release the activity; only removing the listener
        // does.
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.slotSelectDate, "method 'selectSlotTime'");
    slotSelectDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectSlotTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.noTable6Plus, "method 'plus6'");
    noTable6Plus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.plus6();
      }
    });
    view = Utils.findRequiredView(source, R.id.noTable6Minus, "method 'minus6'");
    noTable6Minus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.minus6();
      }
    });
    view = Utils.findRequiredView(source, R.id.noTable4Plus, "method 'plus4'");
    noTable4Plus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.plus4();
      }
    });
    view = Utils.findRequiredView(source, R.id.noTable4Minus, "method 'minus4'");
    noTable4Minus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.minus4();
      }
    });
    view = Utils.findRequiredView(source, R.id.noTable2Plus, "method 'plus2'");
    noTable2Plus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.plus2();
      }
    });
    view = Utils.findRequiredView(source, R.id.noTable2Minus, "method 'minus2'");
    noTable2Minus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.minus2();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkAvailability, "method 'checkAvailability'");
    checkAvailability = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkAvailability();
      }
    });
    view = Utils.findRequiredView(source, R.id.addToCartSlot, "method 'addToCart'");
    addToCartSlot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addToCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkoutSlot, "method 'checkout'");
    checkoutSlot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkout();
      }
    });
    view = Utils.findRequiredView(source, R.id.premiumInfo, "method 'premiumInfo'");
    premiumInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.premiumInfo();
      }
    });
  }

  @Override
  public void unbind() {
    // The guard must come before the nulling below. After a first unbind every view field is null,
    // so a second pass would otherwise fail on setOnClickListener instead of with this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous instance that still holds the activity, and
    // nulling the field then drops the view.
    ivBack.setOnClickListener(null);
    ivBack = null;
    slotSelectDate.setOnClickListener(null);
    slotSelectDate = null;
    noTable6Plus.setOnClickListener(null);
    noTable6Plus = null;
    noTable6Minus.setOnClickListener(null);
    noTable6Minus = null;
    noTable4Plus.setOnClickListener(null);
    noTable4Plus = null;
    noTable4Minus.setOnClickListener(null);
    noTable4Minus = null;
    noTable2Plus.setOnClickListener(null);
    noTable2Plus = null;
    noTable2Minus.setOnClickListener(null);
    noTable2Minus = null;
    checkAvailability.setOnClickListener(null);
    checkAvailability = null;
    addToCartSlot.setOnClickListener(null);
    addToCartSlot = null;
    checkoutSlot.setOnClickListener(null);
    checkoutSlot = null;
    premiumInfo.setOnClickListener(null);
    premiumInfo = null;
  }
}
