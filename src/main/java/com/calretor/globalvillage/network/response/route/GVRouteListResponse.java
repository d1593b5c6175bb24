/*
 * Maps a route listing: status, error_message and routeListingResult strings, plus a "data" object
 * holding two GVMyRoute lists, adminRoute and myRoute. A reflective JSON adapter, such as the
 * Moshi one these @Json names are written for, sets the private fields directly, so the getters
 * and setters serve only code that reads or changes the object after parsing, and logic added to a
 * setter does not run while decoding. Because of the androidx @Nullable marks, Kotlin callers see
 * every getter as returning a nullable type.
 */
package com.calretor.globalvillage.network.response.route;

import androidx.annotation.Nullable;
import com.calretor.globalvillage.model.GVMyRoute;
import com.calretor.globalvillage.network.response.GVBaseResponse;
import com.squareup.moshi.Json;
import java.io.Serializable;
import java.util.List;

/**
 * A Java class, since callers read both error_message as a property and getError_message().
 */
public final class GVRouteListResponse extends GVBaseResponse {
    @Nullable
    @Json(name = "status")
    private String status;
    @Nullable
    @Json(name = "error_message")
    private String error_message;
    @Nullable
    @Json(name = "routeListingResult")
    private String routeListingResult;
    @Nullable
    @Json(name = "data")
    private Data data;

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(@Nullable String status) {
        this.status = status;
    }

    @Nullable
    public final String getError_message() {
        return this.error_message;
    }

    public final void setError_message(@Nullable String error_message) {
        this.error_message = error_message;
    }

    @Nullable
    public final String getRouteListingResult() {
        return this.routeListingResult;
    }

    public final void setRouteListingResult(@Nullable String routeListingResult) {
        this.routeListingResult = routeListingResult;
    }

    @Nullable
    public final Data getData() {
        return this.data;
    }

    public final void setData(@Nullable Data data) {
        this.data = data;
    }

    /**
     * Serializable, but Java serialization of it only succeeds if the list implementations and
     * every GVMyRoute element in them are serializable as well.
     */
    public static final class Data implements Serializable {
        @Nullable
        @Json(name = "adminRoute")
        private List<GVMyRoute> adminRoute;
        /**
         * A missing "myRoute" key leaves null while [] gives an empty list, and either list can be
         * null independently of the other.
         */
        @Nullable
        @Json(name = "myRoute")
        private List<GVMyRoute> myRoute;

        @Nullable
        public final List<GVMyRoute> getAdminRoute() {
            return this.adminRoute;
        }

        public final void setAdminRoute(@Nullable List<GVMyRoute> adminRoute) {
            this.adminRoute = adminRoute;
        }

        @Nullable
        public final List<GVMyRoute> getMyRoute() {
            return this.myRoute;
        }

        public final void setMyRoute(@Nullable List<GVMyRoute> myRoute) {
            this.myRoute = myRoute;
        }
    }
}
