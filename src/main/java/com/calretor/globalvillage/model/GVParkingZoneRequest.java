/*
 * Holds the input of the parking zone search: latitude and longitude as strings, a nullable
 * sort_type and a search text. Moshi maps each field by its @Json name. The getters and setters
 * only read and write the fields.
 */
package com.calretor.globalvillage.model;

import androidx.annotation.Nullable;
import com.squareup.moshi.Json;
import java.io.Serializable;

/**
 * Request body of getParkingZoneSearch in GVAPIServices.
 */
public final class GVParkingZoneRequest implements Serializable {
    @Nullable
    @Json(name = "latitude")
    private String latitude;
    @Nullable
    @Json(name = "longitude")
    private String longitude;
    /**
     * Boxed Integer, so the sort can be left unset as null instead of defaulting to 0.
     */
    @Nullable
    @Json(name = "sort_type")
    private Integer sort_type;
    /** Words a zone's name or number holds, for the parking zone search. */
    @Nullable
    @Json(name = "search")
    private String search;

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

    /**
     * The accessors keep the snake_case name, which gives a bean property called sort_type.
     */
    @Nullable
    public final Integer getSort_type() {
        return this.sort_type;
    }

    public final void setSort_type(@Nullable Integer sort_type) {
        this.sort_type = sort_type;
    }

    @Nullable
    public final String getSearch() {
        return this.search;
    }

    public final void setSearch(@Nullable String search) {
        this.search = search;
    }
}
