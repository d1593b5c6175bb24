/*
 * Binds the single btnOkay view of a GVCheckoutThankYouPageActivity so that a debounced click
 * calls closeView() on it, and unbinds it in unbind.
 */
package com.calretor.globalvillage.ui.cart;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVCheckoutThankYouPageActivity_ViewBinding implements Unbinder {
    public GVCheckoutThankYouPageActivity target;
    public View btnOkayView;

    /**
     * Uses the window's decor view as the search root, so the content layout must be set first or
     * the lookup throws IllegalStateException.
     */
    @UiThread
    public GVCheckoutThankYouPageActivity_ViewBinding(GVCheckoutThankYouPageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GVCheckoutThankYouPageActivity_ViewBinding(final GVCheckoutThankYouPageActivity target,
            View source) {
        this.target = target;
        View view;
        // In this activity btnOkay calls closeView(), not a method named after the button.
        view = Utils.findRequiredView(source, R.id.btnOkay, "method 'closeView'");
        btnOkayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeView();
            }
        });
    }

    /**
     * Throws on a second call, since target is already null by then.
     */
    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        btnOkayView.setOnClickListener(null);
        btnOkayView = null;
    }
}
