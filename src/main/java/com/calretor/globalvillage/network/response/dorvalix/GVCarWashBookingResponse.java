/*
 * Maps the booking call's JSON through Moshi. The data key becomes BookingData, which holds the
 * booking ids, status, parking zone and slot, location name and coordinates, plate and car type,
 * amount, images, timing strings and a CallNumber. Every field is nullable and starts null, so a
 * key missing from the body stays null, and undeclared keys are skipped. Each accessor reads or
 * writes one field, and none parses dates, numbers or coordinates, so callers get the raw values.
 */
package com.calretor.globalvillage.network.response.dorvalix;

import androidx.annotation.Nullable;
import com.calretor.globalvillage.network.response.FeaturedImages;
import com.calretor.globalvillage.network.response.GVBaseResponse;
import com.squareup.moshi.Json;
import java.io.Serializable;
import java.util.List;

/**
 * A Java class, since Kotlin callers use both getData() and data on it.
 */
public final class GVCarWashBookingResponse extends GVBaseResponse {
    /**
     * Null when the body lacks data or sends it as null, so callers must check it before reading
     * the booking.
     */
    @Nullable
    @Json(name = "data")
    private BookingData data;

    /**
     * Returns the stored object itself, so setters called on it change what every holder of this
     * response sees.
     */
    @Nullable
    public final BookingData getData() {
        return this.data;
    }

    /**
     * Accepts null; after that, getData() returns null.
     */
    public final void setData(@Nullable BookingData data) {
        this.data = data;
    }

    /**
     * Put in an Intent under "DATA" and "CARWASH_DATA".
     */
    public static final class BookingData implements Serializable {
        /**
         * Ids are kept as strings, and nothing here checks that they are present or non-empty.
         */
        @Nullable
        @Json(name = "id")
        private String id;
        @Nullable
        @Json(name = "userId")
        private String userId;
        @Nullable
        @Json(name = "servicerId")
        private String servicerId;
        /**
         * The raw string as sent. No parsing or time zone is applied, so callers that show or
         * compare it must parse it themselves.
         */
        @Nullable
        @Json(name = "createdDate")
        private String createdDate;
        @Nullable
        @Json(name = "orderNumber")
        private String orderNumber;
        /**
         * Free text as far as this class goes; it defines no set of allowed values.
         */
        @Nullable
        @Json(name = "status")
        private String status;
        @Nullable
        @Json(name = "parkingZone")
        private String parkingZone;
        @Nullable
        @Json(name = "parkingSlot")
        private String parkingSlot;
        @Nullable
        @Json(name = "locationName")
        private String locationName;
        @Nullable
        @Json(name = "plate_prefix")
        private String plate_prefix;
        @Nullable
        @Json(name = "plate_number")
        private String plate_number;
        @Nullable
        @Json(name = "car_type")
        private String car_type;
        /**
         * A string, not a number, so any sum or formatting step must parse it and handle a value
         * that does not parse.
         */
        @Nullable
        @Json(name = "amount")
        private String amount;
        /**
         * Images keep array order. A missing key gives null and an empty array gives an empty
         * list.
         */
        @Nullable
        @Json(name = "images")
        private List<FeaturedImages> images;
        /**
         * Null when the key is absent, so callers must decide how to treat that case before
         * showing images.
         */
        @Nullable
        @Json(name = "imageVisibility")
        private Boolean imageVisibility;
        /**
         * A nested object with a text and the servicer's number; null when the key is absent.
         */
        @Nullable
        @Json(name = "callNumber")
        private CallNumber callNumber;
        /**
         * endTime and serviceDuration are raw strings, so any countdown or sum must parse them
         * first.
         */
        @Nullable
        @Json(name = "endTime")
        private String endTime;
        @Nullable
        @Json(name = "serviceDuration")
        private String serviceDuration;
        /**
         * Latitude and longitude are Doubles, and a JSON number such as 25 arrives as 25.0. Either
         * can be null on its own, so a caller building a point must check both.
         */
        @Nullable
        @Json(name = "latitude")
        private Double latitude;
        @Nullable
        @Json(name = "longitude")
        private Double longitude;

        @Nullable
        public final String getId() {
            return this.id;
        }

        public final void setId(@Nullable String id) {
            this.id = id;
        }

        @Nullable
        public final String getUserId() {
            return this.userId;
        }

        public final void setUserId(@Nullable String userId) {
            this.userId = userId;
        }

        @Nullable
        public final String getServicerId() {
            return this.servicerId;
        }

        public final void setServicerId(@Nullable String servicerId) {
            this.servicerId = servicerId;
        }

        @Nullable
        public final String getCreatedDate() {
            return this.createdDate;
        }

        public final void setCreatedDate(@Nullable String createdDate) {
            this.createdDate = createdDate;
        }

        @Nullable
        public final String getOrderNumber() {
            return this.orderNumber;
        }

        public final void setOrderNumber(@Nullable String orderNumber) {
            this.orderNumber = orderNumber;
        }

        @Nullable
        public final String getStatus() {
            return this.status;
        }

        public final void setStatus(@Nullable String status) {
            this.status = status;
        }

        @Nullable
        public final String getParkingZone() {
            return this.parkingZone;
        }

        public final void setParkingZone(@Nullable String parkingZone) {
            this.parkingZone = parkingZone;
        }

        @Nullable
        public final String getParkingSlot() {
            return this.parkingSlot;
        }

        public final void setParkingSlot(@Nullable String parkingSlot) {
            this.parkingSlot = parkingSlot;
        }

        @Nullable
        public final String getLocationName() {
            return this.locationName;
        }

        public final void setLocationName(@Nullable String locationName) {
            this.locationName = locationName;
        }

        /**
         * Accessor names follow the snake-case fields, so Kotlin sees them as the properties
         * plate_prefix, plate_number and car_type.
         */
        @Nullable
        public final String getPlate_prefix() {
            return this.plate_prefix;
        }

        public final void setPlate_prefix(@Nullable String plate_prefix) {
            this.plate_prefix = plate_prefix;
        }

        @Nullable
        public final String getPlate_number() {
            return this.plate_number;
        }

        public final void setPlate_number(@Nullable String plate_number) {
            this.plate_number = plate_number;
        }

        @Nullable
        public final String getCar_type() {
            return this.car_type;
        }

        public final void setCar_type(@Nullable String car_type) {
            this.car_type = car_type;
        }

        @Nullable
        public final String getAmount() {
            return this.amount;
        }

        public final void setAmount(@Nullable String amount) {
            this.amount = amount;
        }

        @Nullable
        public final List<FeaturedImages> getImages() {
            return this.images;
        }

        public final void setImages(@Nullable List<FeaturedImages> images) {
            this.images = images;
        }

        @Nullable
        public final Boolean getImageVisibility() {
            return this.imageVisibility;
        }

        public final void setImageVisibility(@Nullable Boolean imageVisibility) {
            this.imageVisibility = imageVisibility;
        }

        @Nullable
        public final CallNumber getCallNumber() {
            return this.callNumber;
        }

        public final void setCallNumber(@Nullable CallNumber callNumber) {
            this.callNumber = callNumber;
        }

        @Nullable
        public final String getEndTime() {
            return this.endTime;
        }

        public final void setEndTime(@Nullable String endTime) {
            this.endTime = endTime;
        }

        @Nullable
        public final String getServiceDuration() {
            return this.serviceDuration;
        }

        public final void setServiceDuration(@Nullable String serviceDuration) {
            this.serviceDuration = serviceDuration;
        }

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

    /**
     * Holds a text and the servicer's number as strings; both are nullable, and neither is checked
     * for format.
     */
    public static final class CallNumber implements Serializable {
        @Nullable
        @Json(name = "text")
        private String text;
        @Nullable
        @Json(name = "servicerNumber")
        private String servicerNumber;

        @Nullable
        public final String getText() {
            return this.text;
        }

        public final void setText(@Nullable String text) {
            this.text = text;
        }

        @Nullable
        public final String getServicerNumber() {
            return this.servicerNumber;
        }

        public final void setServicerNumber(@Nullable String servicerNumber) {
            this.servicerNumber = servicerNumber;
        }
    }
}
