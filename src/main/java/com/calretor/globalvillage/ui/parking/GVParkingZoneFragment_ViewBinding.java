/*
 * Makes the parking zone fragment's list and map views clickable, calling showParkingList or
 * showMapView on the fragment through debounced listeners. Both views are required in the supplied
 * root. They are held in fields only so that unbind can detach their listeners, and unbind may be
 * called once.
 */
package com.calretor.globalvillage.ui.parking;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVParkingZoneFragment_ViewBinding implements Unbinder {
    public GVParkingZoneFragment target;

    public View parkingListView;

    public View parkingMapView;

    @UiThread
    public GVParkingZoneFragment_ViewBinding(final GVParkingZoneFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.parkingListView, "method 'showParkingList'");
        parkingListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showParkingList();
            }
        });
        // If this lookup throws, the list view keeps the listener set just above, because the
        // constructor never returns an object that could unbind it.
        view = Utils.findRequiredView(source, R.id.parkingMapView, "method 'showMapView'");
        parkingMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showMapView();
            }
        });
    }

    @Override
    public void unbind() {
        GVParkingZoneFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        parkingListView.setOnClickListener(null);
        parkingListView = null;
        parkingMapView.setOnClickListener(null);
        parkingMapView = null;
    }
}
