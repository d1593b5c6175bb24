/*
 * Binds the single btnOkay view of a GVCheckoutThankYouPageFragment so that a debounced click
 * calls clickOkay() on it, and removes that listener in unbind.
 */
package com.calretor.globalvillage.ui.cart;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVCheckoutThankYouPageFragment_ViewBinding implements Unbinder {
    public GVCheckoutThankYouPageFragment target;
    public View btnOkayView;

    /**
     * The fragment passes its own root view; if btnOkay is not beneath it, findRequiredView throws
     * IllegalStateException and nothing is bound.
     */
    @UiThread
    public GVCheckoutThankYouPageFragment_ViewBinding(final GVCheckoutThankYouPageFragment target,
            View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.btnOkay, "method 'clickOkay'");
        btnOkayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickOkay();
            }
        });
    }

    /**
     * Nulls target first, so a repeat call throws rather than touching the already-cleared
     * btnOkayView.
     */
    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        btnOkayView.setOnClickListener(null);
        btnOkayView = null;
    }
}
