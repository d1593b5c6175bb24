/*
 * Binds ten clickable views of a GVAddEditMyCarFragment form to eight handler methods: save, title
 * type, mobile code, country, emirate, plate prefix, hatchback and sedan. The country and emirate
 * pickers are each bound twice, once on the layout and once on its edit text, and both of a pair
 * call the same handler. For each view the constructor does a required lookup under the passed
 * root, stores the view and attaches a debounced listener. unbind tears these down in the same
 * order and refuses a second call. Any layout used with this fragment must contain all ten ids, or
 * binding throws.
 */
package com.calretor.globalvillage.ui.car;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVAddEditMyCarFragment_ViewBinding implements Unbinder {
    public GVAddEditMyCarFragment target;
    public View saveMyCarButton;
    public View selectTilesTypeView;
    public View mobileCodeView;
    public View countryLayout;
    public View countryEditText;
    public View emirateLayout;
    public View emirateEditText;
    public View platePrefixView;
    public View hatchbackView;
    public View sedanView;

    @UiThread
    public GVAddEditMyCarFragment_ViewBinding(GVAddEditMyCarFragment target, View view) {
        this.target = target;
        // The debounce on saveMyCar drops a second tap made before the main thread re-enables
        // clicks. A fast double tap therefore calls saveMyCar once per frame, not twice.
        View saveMyCar = Utils.findRequiredView(view, R.id.saveMyCar, "method 'saveMyCar'");
        this.saveMyCarButton = saveMyCar;
        saveMyCar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.saveMyCar();
            }
        });
        // The layout id selectedTitles is mapped to the handler selectTilesType. The quoted string
        // in the lookup names the handler and is used only in the error message if the view is
        // missing.
        View selectedTitles = Utils.findRequiredView(view, R.id.selectedTitles, "method 'selectTilesType'");
        this.selectTilesTypeView = selectedTitles;
        selectedTitles.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectTilesType();
            }
        });
        View etMobileCode = Utils.findRequiredView(view, R.id.etMobileCode, "method 'selectMobileCode'");
        this.mobileCodeView = etMobileCode;
        etMobileCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectMobileCode();
            }
        });
        // ilCountry and etCountry share countryCLick. Because the debounce flag is shared across
        // all listeners, one gesture reaching both views in the same frame runs the handler once.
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
        // ilEmirate and etEmirate are bound the same way as the country pair and both call
        // emiratesCLick.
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
        // etPlatePrefix has a click handler, prefixCLick, rather than only taking typed input.
        View etPlatePrefix = Utils.findRequiredView(view, R.id.etPlatePrefix, "method 'prefixCLick'");
        this.platePrefixView = etPlatePrefix;
        etPlatePrefix.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.prefixCLick();
            }
        });
        // hatchback and sedan are bound as two independent views. This binding does not enforce
        // that only one is selected; any such rule lives in the handlers.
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
        // target serves as the bound flag. Once it is null, the view fields below are already null
        // too, so proceeding would fail. Throwing keeps the error explicit.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the views are cleared. If one of the clears below threw, the
        // binding would still count as unbound.
        this.target = null;

        this.saveMyCarButton.setOnClickListener(null);
        this.saveMyCarButton = null;

        this.selectTilesTypeView.setOnClickListener(null);
        this.selectTilesTypeView = null;

        this.mobileCodeView.setOnClickListener(null);
        this.mobileCodeView = null;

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

        this.hatchbackView.setOnClickListener(null);
        this.hatchbackView = null;

        this.sedanView.setOnClickListener(null);
        // sedanView is the last of the ten fields. Each one set in the constructor is detached and
        // nulled above, so no listener keeps the fragment reachable.
        this.sedanView = null;
    }
}
