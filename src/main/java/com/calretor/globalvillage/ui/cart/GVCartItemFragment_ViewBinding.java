/*
 * Hooks four cart action views of a GVCartItemFragment to methods on that fragment and unhooks
 * them in unbind. The fragment supplies the root view to search. Each click passes through a
 * debouncing listener, so rapid repeat taps reach the fragment once.
 */
package com.calretor.globalvillage.ui.cart;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVCartItemFragment_ViewBinding implements Unbinder {
    public GVCartItemFragment target;
    public View addToCartView;
    public View checkoutView;
    public View closeViewView;
    public View emptyCartView;

    /**
     * The root must contain all four ids; the first one missing ends construction with
     * IllegalStateException, and views already found keep their listeners.
     */
    @UiThread
    public GVCartItemFragment_ViewBinding(final GVCartItemFragment target, View source) {
        this.target = target;
        View view;
        // The view with id addToCart calls continueShopping(), not a method named after the id, so
        // trace a click by the method named in the listener.
        view = Utils.findRequiredView(source, R.id.addToCart, "method 'continueShopping'");
        addToCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.continueShopping();
            }
        });
        view = Utils.findRequiredView(source, R.id.checkout, "method 'checkout'");
        checkoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkout();
            }
        });
        view = Utils.findRequiredView(source, R.id.closeView, "method 'closeView'");
        closeViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeView();
            }
        });
        // Bound last, so the emptyCart view gets a listener only if every earlier lookup
        // succeeded.
        view = Utils.findRequiredView(source, R.id.emptyCart, "method 'emptyCart'");
        emptyCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.emptyCart();
            }
        });
    }

    /**
     * Clears target before the views, which makes a second call throw; it then removes the four
     * listeners, because each one still holds the fragment through its captured parameter.
     */
    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        addToCartView.setOnClickListener(null);
        addToCartView = null;
        checkoutView.setOnClickListener(null);
        checkoutView = null;
        closeViewView.setOnClickListener(null);
        closeViewView = null;
        emptyCartView.setOnClickListener(null);
        emptyCartView = null;
    }
}
