package com.calretor.globalvillage.network.response;

import androidx.annotation.Nullable;

import com.squareup.moshi.Json;

/**
 * The envelope of the backend's action endpoints (favourites, routes, reviews, the contact form):
 * status "success", or an error_message. A Java class, since callers read both error_message and
 * getError_message().
 */
public class GVStatusResponse extends GVBaseResponse {
    @Nullable
    @Json(name = "status")
    private String status;
    @Nullable
    @Json(name = "error_message")
    private String error_message;
    @Nullable
    @Json(name = "description")
    private String description;
    /** The id of the route a create or edit saved. */
    @Nullable
    @Json(name = "createRoutesResult")
    private String createRoutesResult;
    /** The favourite flag as the backend keeps it now. */
    @Nullable
    @Json(name = "preferenceResult")
    private String preferenceResult;
    @Nullable
    @Json(name = "data")
    private Object data;

    @Nullable
    public String getStatus() {
        return status;
    }

    @Nullable
    public String getError_message() {
        return error_message;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    @Nullable
    public String getCreateRoutesResult() {
        return createRoutesResult;
    }

    @Nullable
    public String getPreferenceResult() {
        return preferenceResult;
    }

    @Nullable
    public Object getData() {
        return data;
    }
}
