/*
 * Holds one result of MapMath.snapPoint: the snapped position, the index of the first vertex of
 * the chosen segment, and the distance in meters from the original point, with a polyline
 * reference that is attached later through a setter.
 */
package com.belsatra.outdoor.sdk.math;

import com.belsatra.outdoor.sdk.map.BEPolyLine;
import com.google.android.gms.maps.model.LatLng;

public class Snap {


    public LatLng latLng;
    public int index;
    public double distance;
    /**
     * The constructor does not set this, so it stays null until setBePolyLine is called.
     */
    public BEPolyLine bePolyLine;

    public Snap(LatLng latLng, int index, double distance) {
        this.latLng = latLng;
        this.index = index;
        this.distance = distance;
    }

    public BEPolyLine getBePolyLine() {
        return bePolyLine;
    }

    public double getDistance() {
        return distance;
    }

    public int getIndex() {
        return index;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setBePolyLine(BEPolyLine bePolyLine) {
        this.bePolyLine = bePolyLine;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }
}
