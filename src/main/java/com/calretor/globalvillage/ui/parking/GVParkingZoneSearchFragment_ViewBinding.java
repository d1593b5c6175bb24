/*
 * Gives the search fragment the same wiring as the parking zone fragment's binding: the
 * parkingListView and parkingMapView ids call showParkingList and showMapView, each through a
 * debounced listener. The constructor stores each found view. unbind removes both listeners, nulls
 * the fields and throws IllegalStateException if target was already cleared.
 */
package com.calretor.globalvillage.ui.parking;

import android.view.View;

import butterknife.Unbinder;

import com.calretor.globalvillage.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;

public final class GVParkingZoneSearchFragment_ViewBinding implements Unbinder {
    public GVParkingZoneSearchFragment target;

    public View parkingListView;

    public View parkingMapView;

    /**
     * The source is the root the fragment passes in. A lookup throws when its id is missing, with
     * a message naming the method, for example "method 'showMapView'".
     */
    @UiThread
    public GVParkingZoneSearchFragment_ViewBinding(final GVParkingZoneSearchFragment target,
            View source) {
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
        GVParkingZoneSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        parkingListView.setOnClickListener(null);
        parkingListView = null;
        parkingMapView.setOnClickListener(null);
        parkingMapView = null;
    }
}
