/*
 * Holds the ids, coordinates and note of a parking record as private fields with @Json keys and
 * plain accessors, each null until its setter runs. The same body serves saving, reading and
 * deleting, so a call fills only the fields it needs and leaves the rest null.
 */
package com.calretor.globalvillage.network.request.parking;

import androidx.annotation.Nullable;
import com.squareup.moshi.Json;
import java.io.Serializable;

/**
 * Request body of saveParking, saveMyParking, getMyParking, deleteMyParking in GVAPIServices.
 */
public final class GVSaveParkingRequest implements Serializable {
    @Nullable
    @Json(name = "drupalId")
    private String drupalId;
    @Nullable
    @Json(name = "zoneId")
    private String zoneId;
    @Nullable
    @Json(name = "parkingId")
    private String parkingId;
    @Nullable
    @Json(name = "slotNumber")
    private String slotNumber;
    /**
     * Coordinates travel as text, so the caller turns a double into a String before setting it.
     * That conversion decides the decimal places and, with a locale-aware format, the decimal
     * separator.
     */
    @Nullable
    @Json(name = "latitude")
    private String latitude;
    @Nullable
    @Json(name = "longitude")
    private String longitude;
    /**
     * Sent as given; nothing here trims it or limits its length.
     */
    @Nullable
    @Json(name = "note")
    private String note;

    @Nullable
    public final String getDrupalId() {
        return this.drupalId;
    }

    public final void setDrupalId(@Nullable String drupalId) {
        this.drupalId = drupalId;
    }

    @Nullable
    public final String getZoneId() {
        return this.zoneId;
    }

    public final void setZoneId(@Nullable String zoneId) {
        this.zoneId = zoneId;
    }

    @Nullable
    public final String getParkingId() {
        return this.parkingId;
    }

    public final void setParkingId(@Nullable String parkingId) {
        this.parkingId = parkingId;
    }

    @Nullable
    public final String getSlotNumber() {
        return this.slotNumber;
    }

    public final void setSlotNumber(@Nullable String slotNumber) {
        this.slotNumber = slotNumber;
    }

    @Nullable
    public final String getLatitude() {
        return this.latitude;
    }

    public final void setLatitude(@Nullable String latitude) {
        this.latitude = latitude;
    }

    @Nullable
    public final String getLongitude() {
        return this.longitude;
    }

    public final void setLongitude(@Nullable String longitude) {
        this.longitude = longitude;
    }

    @Nullable
    public final String getNote() {
        return this.note;
    }

    public final void setNote(@Nullable String note) {
        this.note = note;
    }
}
