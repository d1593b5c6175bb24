/*
 * Wires two clickable views in a GVCabanaBooking layout to handler methods on that object. The
 * constructor finds each view by id inside the passed root, stores it in a field and attaches a
 * debounced click listener that calls the target. unbind reverses this. Binding must happen after
 * the layout is inflated, and unbind may run only once.
 */
package com.calretor.globalvillage.ui.cabana;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVCabanaBooking_ViewBinding implements Unbinder {
    public GVCabanaBooking target;
    public View checkAvailabilityButton;
    public View fullAddButton;

    @UiThread
    public GVCabanaBooking_ViewBinding(GVCabanaBooking target, View view) {
        this.target = target;
        // findRequiredView throws IllegalStateException when btnCheckAvailability is not under
        // view, and it quotes the handler text in the message. A layout missing the button
        // therefore fails at bind time rather than on the first tap.
        View btnCheckAvailability = Utils.findRequiredView(view, R.id.btnCheckAvailability, "method 'bestMatchAddToCart'");
        this.checkAvailabilityButton = btnCheckAvailability;
        btnCheckAvailability.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.bestMatchAddToCart();
            }
        });
        View fullAdd = Utils.findRequiredView(view, R.id.fullAdd, "method 'fullEveningAddToCart'");
        this.fullAddButton = fullAdd;
        fullAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.fullEveningAddToCart();
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the listeners drops the anonymous instances that captured the constructor's
        // target parameter. After this, taps no longer reach the booking object and the views stop
        // keeping it reachable.
        this.checkAvailabilityButton.setOnClickListener(null);
        this.checkAvailabilityButton = null;

        this.fullAddButton.setOnClickListener(null);
        this.fullAddButton = null;
    }
}
