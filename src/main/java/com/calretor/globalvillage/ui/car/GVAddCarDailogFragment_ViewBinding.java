/*
 * Hooks the vehicle-type and country views of a GVAddCarDailogFragment layout to the fragment.
 * hatchback and sedan each go to their own handler, while both the country layout and its edit
 * text call countryCLick. The constructor stores each found view so unbind can later detach its
 * listener and drop the reference. unbind may run only once.
 */
package com.calretor.globalvillage.ui.car;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.globalvillage.R;

public final class GVAddCarDailogFragment_ViewBinding implements Unbinder {
    public GVAddCarDailogFragment target;
    public View hatchbackView;
    public View sedanView;
    public View countryLayout;
    public View countryEditText;

    @UiThread
    public GVAddCarDailogFragment_ViewBinding(GVAddCarDailogFragment target, View view) {
        this.target = target;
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
        // ilCountry and etCountry both route to countryCLick, so a tap on either the container or
        // the field opens the same handler. Since the debounce flag is shared, one touch that
        // reaches both views in the same frame calls countryCLick only once.
        View ilCountry = Utils.findRequiredView(view, R.id.ilCountry, "method 'countryCLick'");
        this.countryLayout = ilCountry;
        ilCountry.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.countryCLick();
            }
        });
        // The field is bound separately from its layout, with its own listener. A field that
        // consumes its own clicks therefore still triggers countryCLick.
        View etCountry = Utils.findRequiredView(view, R.id.etCountry, "method 'countryCLick'");
        this.countryEditText = etCountry;
        etCountry.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.countryCLick();
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target before clearing listeners keeps a repeated call from getting past this
        // check. Without the check, a repeated call would fail with a NullPointerException on
        // hatchbackView instead of a clear message.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        this.hatchbackView.setOnClickListener(null);
        this.hatchbackView = null;

        this.sedanView.setOnClickListener(null);
        this.sedanView = null;

        this.countryLayout.setOnClickListener(null);
        this.countryLayout = null;

        // Both country views must be cleared, because each holds its own listener that references
        // the fragment.
        this.countryEditText.setOnClickListener(null);
        this.countryEditText = null;
    }
}
