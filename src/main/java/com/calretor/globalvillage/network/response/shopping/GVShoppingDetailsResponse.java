/*
 * Maps a shopping-detail response: status and error_message strings and a nested
 * "shoppingDetailResponse" object, which holds a GVPavilionDetailData under "shoppingDetailData"
 * and a redirectUrl string. A reflective JSON adapter, such as the Moshi one these @Json names are
 * written for, sets the private fields directly, so the setters serve code that changes the object
 * after parsing and any logic put in them is skipped while decoding. Any level may be null:
 * reading the redirect takes null checks on both the outer field and the nested object.
 */
package com.calretor.globalvillage.network.response.shopping;

import androidx.annotation.Nullable;
import com.calretor.globalvillage.network.response.GVBaseResponse;
import com.calretor.globalvillage.network.response.pavilions.GVPavilionDetailData;
import com.squareup.moshi.Json;
import java.io.Serializable;

/**
 * A Java class, since callers read getRedirectUrl() on the nested response.
 */
public final class GVShoppingDetailsResponse extends GVBaseResponse {
    @Nullable
    @Json(name = "status")
    private String status;
    @Nullable
    @Json(name = "error_message")
    private String error_message;
    @Nullable
    @Json(name = "shoppingDetailResponse")
    private ShoppingDetailResponse shoppingDetailResponse;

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
    public final ShoppingDetailResponse getShoppingDetailResponse() {
        return this.shoppingDetailResponse;
    }

    public final void setShoppingDetailResponse(@Nullable ShoppingDetailResponse shoppingDetailResponse) {
        this.shoppingDetailResponse = shoppingDetailResponse;
    }

    /**
     * Serializable by itself; serializing it also requires the GVPavilionDetailData it holds to be
     * serializable.
     */
    public static final class ShoppingDetailResponse implements Serializable {
        @Nullable
        @Json(name = "shoppingDetailData")
        private GVPavilionDetailData shoppingDetailData;
        @Nullable
        @Json(name = "redirectUrl")
        private String redirectUrl;

        @Nullable
        public final GVPavilionDetailData getShoppingDetailData() {
            return this.shoppingDetailData;
        }

        public final void setShoppingDetailData(@Nullable GVPavilionDetailData shoppingDetailData) {
            this.shoppingDetailData = shoppingDetailData;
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
