/*
 * Binds the pay-for-parking form's eleven clickable views to fragment handlers: country, emirate
 * and plate-prefix pickers, the add-to-cart button, card scanning, adding a car, and the hatchback
 * or sedan type choice. Three handlers have two entry points each. ilCountry and etCountry both
 * call countryCLick, ilEmirate and etEmirate both call emiratesCLick, and scanCardParking and
 * etScan both call scanCard, so tapping either view runs the same action. Each found view is kept
 * in a field so unbind can detach its listener.
 */
package com.calretor.globalvillage.ui.parking;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVPayForParkingFragment_ViewBinding implements Unbinder {
    public GVPayForParkingFragment target;

    public View ilCountryView;

    public View etCountryView;

    public View ilEmirateView;

    public View etEmirateView;

    public View etPlatePrefixView;

    public View btnAddToCartView;

    public View scanCardParkingView;

    public View etScanView;

    public View addCarView;

    public View hatchbackView;

    public View sedanView;

    /**
     * Views are located in the order below. If the sedan id is missing, the constructor throws
     * after ten listeners are already set, and those stay attached because no binding is returned.
     */
    @UiThread
    public GVPayForParkingFragment_ViewBinding(final GVPayForParkingFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ilCountry, "method 'countryCLick'");
        ilCountryView = view;
        // Every listener here is a DebouncingOnClickListener, which ignores a click that arrives
        // before the previous accepted click is released. A fast double tap on the country layout
        // therefore calls countryCLick once.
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
        view = Utils.findRequiredView(source, R.id.btnAddToCart, "method 'addToCartCLick'");
        btnAddToCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addToCartCLick();
            }
        });
        view = Utils.findRequiredView(source, R.id.scanCardParking, "method 'scanCard'");
        scanCardParkingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.scanCard();
            }
        });
        view = Utils.findRequiredView(source, R.id.etScan, "method 'scanCard'");
        etScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.scanCard();
            }
        });
        // The addCar view is routed to addYourCard, so what this view does is decided by that
        // fragment method, not by the view's id.
        view = Utils.findRequiredView(source, R.id.addCar, "method 'addYourCard'");
        addCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addYourCard();
            }
        });
        view = Utils.findRequiredView(source, R.id.hatchback, "method 'hatchback'");
        hatchbackView = view;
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
    }

    @Override
    public void unbind() {
        GVPayForParkingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is nulled before the views are touched, a repeated unbind stops at the
        // check above. Otherwise it would throw a NullPointerException on ilCountryView.
        this.target = null;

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
        // Clearing each listener drops the anonymous instance that captured target, so these views
        // no longer keep the fragment reachable after unbind.
        btnAddToCartView.setOnClickListener(null);
        btnAddToCartView = null;
        scanCardParkingView.setOnClickListener(null);
        scanCardParkingView = null;
        etScanView.setOnClickListener(null);
        etScanView = null;
        addCarView.setOnClickListener(null);
        addCarView = null;
        hatchbackView.setOnClickListener(null);
        hatchbackView = null;
        sedanView.setOnClickListener(null);
        sedanView = null;
    }
}
