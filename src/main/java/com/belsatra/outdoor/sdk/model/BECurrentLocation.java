/*
 * Pairs a map coordinate with the wall-clock time, in epoch milliseconds, at which the object was
 * created.
 */
package com.belsatra.outdoor.sdk.model;

import com.google.android.gms.maps.model.LatLng;

public class BECurrentLocation {
    private LatLng mCurrentLocation;
    private long mTimestamp;

    public BECurrentLocation(LatLng mCurrentLocation) {
        this.mCurrentLocation = mCurrentLocation;
        // Taken at construction, so the timestamp dates the creation of this object, not the
        // coordinate itself.
        mTimestamp = System.currentTimeMillis();
    }

    public LatLng getCurrentLocation() {
        return mCurrentLocation;
    }

    public long getTimestamp() {
        return mTimestamp;
    }
}
