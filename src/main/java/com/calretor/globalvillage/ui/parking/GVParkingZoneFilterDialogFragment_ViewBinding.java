/*
 * Wires the parking zone filter dialog's five controls to fragment methods. The close icon calls
 * removeFilter, the reset and apply buttons call resetFilter and applyFilter, the search view
 * calls search, and the clear-search container calls closeDialog. The constructor finds each
 * required view under the given root, keeps it in a field and attaches a debounced listener that
 * forwards to target. unbind reverses all of this and nulls every field.
 */
package com.calretor.globalvillage.ui.parking;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVParkingZoneFilterDialogFragment_ViewBinding implements Unbinder {
    public GVParkingZoneFilterDialogFragment target;

    public View ivCloseView;

    public View btnResetView;

    public View btnApplyView;

    public View searchCountryView;

    public View llClearSearchView;

    /**
     * Lookups run in field order. A layout missing btnApply throws after ivClose and btnReset
     * already have listeners, and no binding object is returned to undo them.
     */
    @UiThread
    public GVParkingZoneFilterDialogFragment_ViewBinding(
            final GVParkingZoneFilterDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'removeFilter'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.removeFilter();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnReset, "method 'resetFilter'");
        btnResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.resetFilter();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnApply, "method 'applyFilter'");
        btnApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.applyFilter();
            }
        });
        view = Utils.findRequiredView(source, R.id.searchCountry, "method 'search'");
        searchCountryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.search();
            }
        });
        // The clear-search view is routed to closeDialog, not to search or resetFilter, so
        // whatever it does is decided in that fragment method.
        view = Utils.findRequiredView(source, R.id.llClearSearch, "method 'closeDialog'");
        llClearSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeDialog();
            }
        });
    }

    @Override
    public void unbind() {
        GVParkingZoneFilterDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind fail with the explicit message. Otherwise it
        // would throw a NullPointerException on the already-cleared view fields.
        this.target = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        btnResetView.setOnClickListener(null);
        btnResetView = null;
        btnApplyView.setOnClickListener(null);
        btnApplyView = null;
        searchCountryView.setOnClickListener(null);
        searchCountryView = null;
        llClearSearchView.setOnClickListener(null);
        llClearSearchView = null;
    }
}
