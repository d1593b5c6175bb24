/*
 * Binds the payCart view under a given root so that a click runs payCart() on a
 * GVAddCvvDialogFragment, and detaches that listener again in unbind.
 */
package com.calretor.globalvillage.ui.cart;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVAddCvvDialogFragment_ViewBinding implements Unbinder {
    public GVAddCvvDialogFragment target;
    public View payCartView;

    /**
     * Only this two-argument form exists, so the caller must pass the dialog's inflated root;
     * findRequiredView throws IllegalStateException if R.id.payCart is not beneath it.
     */
    @UiThread
    public GVAddCvvDialogFragment_ViewBinding(final GVAddCvvDialogFragment target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.payCart, "method 'payCart'");
        payCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.payCart();
            }
        });
    }

    /**
     * A second call throws, because target is already null.
     */
    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        payCartView.setOnClickListener(null);
        payCartView = null;
    }
}
