/*
 * Binds one clickable view of the parking options dialog, found under id imgInAtmCityCrossIcon, to
 * the fragment's removeFilter method through a debounced listener. unbind undoes that wiring and
 * throws if called a second time.
 */
package com.calretor.globalvillage.ui.parking;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

/**
 * The search field's clear icon is the only view bound for this dialog fragment.
 */
public final class GVParkingOptionsDialogFragment_ViewBinding implements Unbinder {
    public GVParkingOptionsDialogFragment target;

    public View ivCloseView;

    @UiThread
    public GVParkingOptionsDialogFragment_ViewBinding(GVParkingOptionsDialogFragment target,
            View source) {
        this.target = target;

        View view;
        // If the source layout lacks this id, this throws IllegalStateException mentioning "method
        // 'removeFilter'".
        view = Utils.findRequiredView(source, R.id.imgInAtmCityCrossIcon, "method 'removeFilter'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.removeFilter();
            }
        });
    }

    @Override
    public void unbind() {
        GVParkingOptionsDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listener releases the anonymous class that captured target, so the view no
        // longer refers to the fragment.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
