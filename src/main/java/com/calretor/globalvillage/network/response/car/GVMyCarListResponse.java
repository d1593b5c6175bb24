/*
 * Maps the user's car list: data holds UserCar entries with id, country, emirate, plate prefix and
 * number, and integer type and VIP markers. Moshi's reflective adapter fills the Java fields, so
 * the JSON keys come only from the @Json strings.
 */
package com.calretor.globalvillage.network.response.car;

import androidx.annotation.Nullable;

import com.calretor.globalvillage.network.response.GVBaseResponse;
import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

/**
 * Response of getUserCars in GVAPIServices.
 */
public final class GVMyCarListResponse extends GVBaseResponse {
    /**
     * There is no setter, so only parsing sets this; getData returns the parsed list itself, so a
     * change to it is seen by every holder of this response.
     */
    @Nullable
    @Json(name = "data")
    private List<UserCar> data;

    @Nullable
    public final List<UserCar> getData() {
        return this.data;
    }

    public static final class UserCar implements Serializable {
        /**
         * id, country and emirate have getters but no setters, unlike the plate, type and VIP
         * fields below.
         */
        @Nullable
        @Json(name = "id")
        private String id;
        @Nullable
        @Json(name = "country")
        private String country;
        @Nullable
        @Json(name = "emirate")
        private String emirate;

        @Nullable
        public final String getId() {
            return this.id;
        }

        @Nullable
        public final String getCountry() {
            return this.country;
        }

        @Nullable
        public final String getEmirate() {
            return this.emirate;
        }

        @Nullable
        @Json(name = "platePrefix")
        private String platePrefix;
        @Nullable
        @Json(name = "plateNumber")
        private String plateNumber;
        @Nullable
        @Json(name = "type")
        private Integer type;
        /**
         * An Integer, not a Boolean, so a JSON true or false fails to parse; it is null when the
         * key is absent.
         */
        @Nullable
        @Json(name = "isVip")
        private Integer isVip;

        @Nullable
        public final String getPlatePrefix() {
            return this.platePrefix;
        }

        public final void setPlatePrefix(@Nullable String platePrefix) {
            this.platePrefix = platePrefix;
        }

        @Nullable
        public final String getPlateNumber() {
            return this.plateNumber;
        }

        public final void setPlateNumber(@Nullable String plateNumber) {
            this.plateNumber = plateNumber;
        }

        @Nullable
        public final Integer getType() {
            return this.type;
        }

        public final void setType(@Nullable Integer type) {
            this.type = type;
        }

        /**
         * Returns the Integer, not a boolean: assigning it to an int or testing it in a condition
         * auto-unboxes it, which throws NullPointerException when it is null.
         */
        @Nullable
        public final Integer isVip() {
            return this.isVip;
        }

        public final void setVip(@Nullable Integer isVip) {
            this.isVip = isVip;
        }
    }
}
