/*
 * Connects the edit-car fragment's views to its click handlers: body type (hatchback, sedan),
 * country, emirate, plate prefix and the editCar button. Both the country layout and the country
 * field call countryCLick, and both emirate views call emiratesCLick, so a tap on either part of a
 * field has the same effect. The editCar view is routed to addToCartCLick. Each found view is
 * stored so that unbind can later remove its listener and clear the field.
 */
package com.calretor.globalvillage.ui.parking;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVEditCarFragment_ViewBinding implements Unbinder {
    public GVEditCarFragment target;

    public View hatchbackView;

    public View sedanView;

    public View ilCountryView;

    public View etCountryView;

    public View ilEmirateView;

    public View etEmirateView;

    public View etPlatePrefixView;

    public View editCarView;

    /**
     * The fragment supplies its own root as source, and each lookup throws IllegalStateException
     * if its id is absent. Views are bound in order, so a failure on editCar leaves the seven
     * earlier listeners attached, and no binding object is returned to unbind them.
     */
    @UiThread
    public GVEditCarFragment_ViewBinding(final GVEditCarFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.hatchback, "method 'hatchback'");
        hatchbackView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previously accepted
        // click has been released. A fast double tap on the hatchback view therefore calls
        // hatchback once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hatchback();
            }
        });
        view = Utils.findRequiredView(source, R.id.sedan, "method 'sedan'");
        sedanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sedan();
            }
        });
        view = Utils.findRequiredView(source, R.id.ilCountry, "method 'countryCLick'");
        ilCountryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.countryCLick();
            }
        });
        view = Utils.findRequiredView(source, R.id.etCountry, "method 'countryCLick'");
        etCountryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.countryCLick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ilEmirate, "method 'emiratesCLick'");
        ilEmirateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.emiratesCLick();
            }
        });
        view = Utils.findRequiredView(source, R.id.etEmirate, "method 'emiratesCLick'");
        etEmirateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.emiratesCLick();
            }
        });
        view = Utils.findRequiredView(source, R.id.etPlatePrefix, "method 'prefixCLick'");
        etPlatePrefixView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.prefixCLick();
            }
        });
        view = Utils.findRequiredView(source, R.id.editCar, "method 'addToCartCLick'");
        editCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addToCartCLick();
            }
        });
    }

    @Override
    public void unbind() {
        GVEditCarFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before touching the views means a repeated call fails at the check
        // above. Without that, it would hit a NullPointerException on the already-null
        // hatchbackView.
        this.target = null;

        hatchbackView.setOnClickListener(null);
        hatchbackView = null;
        sedanView.setOnClickListener(null);
        sedanView = null;
        ilCountryView.setOnClickListener(null);
        ilCountryView = null;
        etCountryView.setOnClickListener(null);
        etCountryView = null;
        ilEmirateView.setOnClickListener(null);
        ilEmirateView = null;
        etEmirateView.setOnClickListener(null);
        etEmirateView = null;
        etPlatePrefixView.setOnClickListener(null);
        etPlatePrefixView = null;
        editCarView.setOnClickListener(null);
        editCarView = null;
    }
}
