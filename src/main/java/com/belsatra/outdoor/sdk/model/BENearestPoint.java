/*
 * Gson-mapped result pairing an id with a nearest point stored as a double array under the JSON
 * key "nearestPoint".
 */
package com.belsatra.outdoor.sdk.model;

import com.google.gson.annotations.SerializedName;

public class BENearestPoint {
    @SerializedName("id")
    public int id;
    @SerializedName("nearestPoint")
    public double[] pointXY;

    public int getId() {
        return id;
    }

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
