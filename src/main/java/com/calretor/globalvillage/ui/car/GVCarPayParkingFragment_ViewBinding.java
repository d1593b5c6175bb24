/*
 * Connects twelve clickable views of a GVCarPayParkingFragment layout to the fragment's handlers.
 * These cover adding a card, continuing to the cart, card scanning, country, emirate, plate
 * prefix, registered card and vehicle type. Three handlers have two source views each: scanCard,
 * countryCLick and emiratesCLick, each reached from both a layout and its edit text. The
 * constructor finds, stores and listens to each view in turn. unbind runs once, nulls the target,
 * then detaches and nulls all twelve views. Every id must be present under the root passed in, or
 * construction throws IllegalStateException before any later view is bound.
 */
package com.calretor.globalvillage.ui.car;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVCarPayParkingFragment_ViewBinding implements Unbinder {
    /**
     * While non-null, this field shows that the listeners are attached. unbind clears it first and
     * checks it to reject a repeat call.
     */
    public GVCarPayParkingFragment target;
    public View addCardView;
    public View continueButton;
    public View scanCardLayout;
    public View scanEditText;
    public View countryLayout;
    public View countryEditText;
    public View emirateLayout;
    public View emirateEditText;
    public View platePrefixView;
    public View registeredCardView;
    public View hatchbackView;
    public View sedanView;

    @UiThread
    public GVCarPayParkingFragment_ViewBinding(GVCarPayParkingFragment target, View view) {
        this.target = target;
        // The id addCar here calls addYourCard and is stored as addCardView. Lookups only search
        // this fragment's root, so the same id in the car list activity binding refers to a
        // different view.
        View addCar = Utils.findRequiredView(view, R.id.addCar, "method 'addYourCard'");
        this.addCardView = addCar;
        addCar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.addYourCard();
            }
        });
        // btnContinue calls addToCartCLick. The shared debounce drops a repeat tap made before the
        // main thread re-enables clicks, so a double tap does not call it twice in one frame.
        View btnContinue = Utils.findRequiredView(view, R.id.btnContinue, "method 'addToCartCLick'");
        this.continueButton = btnContinue;
        btnContinue.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.addToCartCLick();
            }
        });
        // scanCardParking and etScan both call scanCard, so tapping the field or its container
        // starts the same scan.
        View scanCardParking = Utils.findRequiredView(view, R.id.scanCardParking, "method 'scanCard'");
        this.scanCardLayout = scanCardParking;
        scanCardParking.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.scanCard();
            }
        });
        View etScan = Utils.findRequiredView(view, R.id.etScan, "method 'scanCard'");
        this.scanEditText = etScan;
        etScan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.scanCard();
            }
        });
        // The country and emirate pairs repeat the layout-plus-edit-text pattern. Each pair needs
        // both listeners, so a tap on either part of the control is handled.
        View ilCountry = Utils.findRequiredView(view, R.id.ilCountry, "method 'countryCLick'");
        this.countryLayout = ilCountry;
        ilCountry.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.countryCLick();
            }
        });
        View etCountry = Utils.findRequiredView(view, R.id.etCountry, "method 'countryCLick'");
        this.countryEditText = etCountry;
        etCountry.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.countryCLick();
            }
        });
        View ilEmirate = Utils.findRequiredView(view, R.id.ilEmirate, "method 'emiratesCLick'");
        this.emirateLayout = ilEmirate;
        ilEmirate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.emiratesCLick();
            }
        });
        View etEmirate = Utils.findRequiredView(view, R.id.etEmirate, "method 'emiratesCLick'");
        this.emirateEditText = etEmirate;
        etEmirate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.emiratesCLick();
            }
        });
        View etPlatePrefix = Utils.findRequiredView(view, R.id.etPlatePrefix, "method 'prefixCLick'");
        this.platePrefixView = etPlatePrefix;
        etPlatePrefix.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.prefixCLick();
            }
        });
        // registeredCard has its own handler, separate from addCar and its addYourCard path.
        View registeredCard = Utils.findRequiredView(view, R.id.registeredCard, "method 'registeredCard'");
        this.registeredCardView = registeredCard;
        registeredCard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.registeredCard();
            }
        });
        // hatchback and sedan each call their own handler. Nothing here makes them exclusive.
        View hatchback = Utils.findRequiredView(view, R.id.hatchback, "method 'hatchback'");
        this.hatchbackView = hatchback;
        hatchback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.hatchback();
            }
        });
        View sedan = Utils.findRequiredView(view, R.id.sedan, "method 'sedan'");
        this.sedanView = sedan;
        sedan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.sedan();
            }
        });
    }

    @Override
    public void unbind() {
        // After one unbind, a second call stops here, before the null view fields below are
        // dereferenced.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target comes before detaching listeners. The anonymous listeners hold the
        // constructor's target parameter, not this field, so the detach steps below are still
        // needed.
        this.target = null;

        this.addCardView.setOnClickListener(null);
        this.addCardView = null;

        this.continueButton.setOnClickListener(null);
        this.continueButton = null;

        this.scanCardLayout.setOnClickListener(null);
        this.scanCardLayout = null;

        this.scanEditText.setOnClickListener(null);
        this.scanEditText = null;

        this.countryLayout.setOnClickListener(null);
        this.countryLayout = null;

        this.countryEditText.setOnClickListener(null);
        this.countryEditText = null;

        this.emirateLayout.setOnClickListener(null);
        this.emirateLayout = null;

        this.emirateEditText.setOnClickListener(null);
        this.emirateEditText = null;

        this.platePrefixView.setOnClickListener(null);
        this.platePrefixView = null;

        this.registeredCardView.setOnClickListener(null);
        this.registeredCardView = null;

        this.hatchbackView.setOnClickListener(null);
        this.hatchbackView = null;

        // This completes the twelve clears, one for each field set in the constructor. A view
        // added to the constructor needs a matching pair of lines here.
        this.sedanView.setOnClickListener(null);
        this.sedanView = null;
    }
}
