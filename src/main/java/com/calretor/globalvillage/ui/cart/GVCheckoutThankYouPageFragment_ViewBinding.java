package com.calretor.globalvillage.ui.cart;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import viewbinding.ClickListener;
import viewbinding.Finder;

import annotations.UiBind;

/**
 * Uses the same btnOkay id as the activity page, but here it calls clickOkay on the fragment.
 */
public final class GVCheckoutThankYouPageFragment_ViewBinding implements Unbinder {
    public GVCheckoutThankYouPageFragment target;
    public View btnOkayView;

    @UiBind
    public GVCheckoutThankYouPageFragment_ViewBinding(final GVCheckoutThankYouPageFragment target,
            View source) {
        this.target = target;
        View view;
        view = Finder.find(source, R.id.btnOkay, "method 'clickOkay'");
        btnOkayView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.clickOkay();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        btnOkayView.setOnClickListener(null);
        btnOkayView = null;
    }
}
