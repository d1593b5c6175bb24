package com.calretor.globalvillage.network.response;

import androidx.annotation.Nullable;

import com.squareup.moshi.Json;

import java.io.Serializable;

/**
 * The envelope of every backend reply: statusCode 1000 means success, message is shown to the
 * user. A Java class, so Kotlin callers may write both statusCode and getStatusCode().
 */
public class GVBaseResponse implements Serializable {
    @Nullable
    @Json(name = "statusCode")
    protected Integer statusCode;

    @Nullable
    @Json(name = "message")
    protected String message;

    @Nullable
    @Json(name = "salesfoceId")
    protected String salesfoceId;

    @Nullable
    public String getSalesfoceId() {
        return salesfoceId;
    }

    @Nullable
    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(@Nullable Integer statusCode) {
        this.statusCode = statusCode;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    public void setMessage(@Nullable String message) {
        this.message = message;
    }

    /** statusCode 1000 (GVRegisterController reads it as isSuccess). */
    public boolean isSuccess() {
        return statusCode != null && statusCode == 1000;
    }
}
