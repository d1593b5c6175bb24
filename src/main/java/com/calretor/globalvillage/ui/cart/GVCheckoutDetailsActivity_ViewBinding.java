/*
 * Wires seven views of a GVCheckoutDetailsActivity through Butter Knife: back, applying and
 * removing a promo code, viewing offers, placing the order and two payment-option views. The
 * constructor finds each view beneath a root, stores it and attaches a debouncing listener that
 * calls the matching no-argument method. unbind clears the target, then each listener and view
 * reference. Because the debounce flag is shared, a tap on one of these views also blocks any
 * other debounced click until the main thread re-enables it.
 */
package com.calretor.globalvillage.ui.cart;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVCheckoutDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Nulled first in unbind; that null is the only guard against clearing twice.
     */
    public GVCheckoutDetailsActivity target;
    /**
     * View fields are kept so that unbind can reach each view again and remove its listener.
     */
    public View removePromoView;
    public View ivBackView;
    public View placeOrderView;
    public View applyPromoView;
    public View samsungPayLayoutView;
    public View googlePayButtonView;
    public View viewOffersView;

    /**
     * Searches the activity window's decor view, so the content layout must already be set; a
     * lookup that finds nothing throws IllegalStateException.
     */
    @UiThread
    public GVCheckoutDetailsActivity_ViewBinding(GVCheckoutDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The removePromo view is looked up first and viewOffers last; any missing id aborts
     * construction at that point, with earlier views already wired.
     */
    @UiThread
    public GVCheckoutDetailsActivity_ViewBinding(final GVCheckoutDetailsActivity target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.removePromo, "method 'removePromo'");
        removePromoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.removePromo();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.placeOrder, "method 'placeOrder'");
        placeOrderView = view;
        // Debouncing matters most here: a quick double tap on placeOrder before the posted
        // re-enable runs calls placeOrder() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.placeOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.applyPromo, "method 'applyPromo'");
        applyPromoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.applyPromo();
            }
        });
        // The samsungPayLayout view calls gotoSamsungPay() and googlePayButton calls googlePay();
        // each payment-option view has its own handler.
        view = Utils.findRequiredView(source, R.id.samsungPayLayout, "method 'gotoSamsungPay'");
        samsungPayLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoSamsungPay();
            }
        });
        view = Utils.findRequiredView(source, R.id.googlePayButton, "method 'googlePay'");
        googlePayButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.googlePay();
            }
        });
        view = Utils.findRequiredView(source, R.id.viewOffers, "method 'viewOffers'");
        viewOffersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewOffers();
            }
        });
    }

    /**
     * Removes listeners in bind order; each anonymous listener captured the activity, so leaving
     * one attached keeps a path from the view back to the activity.
     */
    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        removePromoView.setOnClickListener(null);
        removePromoView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        placeOrderView.setOnClickListener(null);
        placeOrderView = null;
        applyPromoView.setOnClickListener(null);
        applyPromoView = null;
        samsungPayLayoutView.setOnClickListener(null);
        samsungPayLayoutView = null;
        googlePayButtonView.setOnClickListener(null);
        googlePayButtonView = null;
        viewOffersView.setOnClickListener(null);
        viewOffersView = null;
    }
}
