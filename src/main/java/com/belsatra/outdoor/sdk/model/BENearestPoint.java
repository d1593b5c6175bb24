package com.belsatra.outdoor.sdk.model;

import am.c_2;

public class BENearestPoint {
    @c_2("id")
    public int id;
    @c_2("nearestPoint")
    public double[] pointXY;

    public int getId() {
        return id;
    }

    /**
     * Returns the stored array, not a copy; callers share it and can change it.
     */
    public double[] getPointXY() {
        return pointXY;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPointXY(double[] pointXY) {
        this.pointXY = pointXY;
    }
}
