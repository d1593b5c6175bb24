/*
 * Holds a latitude and a longitude as nullable boxed Doubles, read and written through plain
 * getters and setters.
 */
package com.calretor.globalvillage.model;

import androidx.annotation.Nullable;
import com.squareup.moshi.Json;
import java.io.Serializable;

/**
 * A reported position, read with Gson from a JSON string.
 */
public final class GVLocation implements Serializable {
    /**
     * Boxed rather than primitive, so a value missing from the JSON stays null instead of reading
     * as 0.0.
     */
    @Nullable
    @Json(name = "latitude")
    private Double latitude;
    @Nullable
    @Json(name = "longitude")
    private Double longitude;

    @Nullable
    public final Double getLatitude() {
        return this.latitude;
    }

    public final void setLatitude(@Nullable Double latitude) {
        this.latitude = latitude;
    }

    @Nullable
    public final Double getLongitude() {
        return this.longitude;
    }

    public final void setLongitude(@Nullable Double longitude) {
        this.longitude = longitude;
    }
}
