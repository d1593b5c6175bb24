/*
 * Holds the pavilion-details reply in Java form: private nullable fields named by @Json, each with
 * a getter and a setter. Parsing goes from the response to PavilionDetailResponse and then to
 * GVPavilionDetailData plus redirectUrl, so callers null-check each level in turn. The getters and
 * setters are final, so the photo-point subclass inherits them unchanged.
 */
package com.calretor.globalvillage.network.response.pavilions;

import androidx.annotation.Nullable;
import com.calretor.globalvillage.network.response.GVBaseResponse;
import com.squareup.moshi.Json;
import java.io.Serializable;

/**
 * A Java class, since callers read getRedirectUrl() on the nested response.
 */
public class GVPavilionDetailsResponse extends GVBaseResponse {
    @Nullable
    @Json(name = "status")
    private String status;
    @Nullable
    @Json(name = "error_message")
    private String error_message;
    /**
     * Null when the reply lacks the key; getPavilionDetailResponse() then returns null, and the
     * detail data and the redirect cannot be reached.
     */
    @Nullable
    @Json(name = "pavilionDetailResponse")
    private PavilionDetailResponse pavilionDetailResponse;

    @Nullable
    public final String getStatus() {
        return this.status;
    }

    /**
     * The setters let code build or alter a response without parsing JSON.
     */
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
    public final PavilionDetailResponse getPavilionDetailResponse() {
        return this.pavilionDetailResponse;
    }

    public final void setPavilionDetailResponse(@Nullable PavilionDetailResponse pavilionDetailResponse) {
        this.pavilionDetailResponse = pavilionDetailResponse;
    }

    /**
     * Implements Serializable, so this nested block can go into an Intent or Bundle on its own.
     */
    public static final class PavilionDetailResponse implements Serializable {
        @Nullable
        @Json(name = "pavilionDetailData")
        private GVPavilionDetailData pavilionDetailData;
        /**
         * redirectUrl sits beside the detail data, and either one may be null without the other.
         */
        @Nullable
        @Json(name = "redirectUrl")
        private String redirectUrl;

        @Nullable
        public final GVPavilionDetailData getPavilionDetailData() {
            return this.pavilionDetailData;
        }

        public final void setPavilionDetailData(@Nullable GVPavilionDetailData pavilionDetailData) {
            this.pavilionDetailData = pavilionDetailData;
        }

        @Nullable
        public final String getRedirectUrl() {
            return this.redirectUrl;
        }

        public final void setRedirectUrl(@Nullable String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }
    }
}
