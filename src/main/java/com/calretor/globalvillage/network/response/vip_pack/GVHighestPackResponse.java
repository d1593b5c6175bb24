/*
 * Exposes a single number, data.userType, through Java getters. Either level may be null, so a
 * reader checks getData() and then getUserType() before unboxing. Unboxing a null Integer throws
 * NullPointerException.
 */
package com.calretor.globalvillage.network.response.vip_pack;

import androidx.annotation.Nullable;
import com.calretor.globalvillage.network.response.GVBaseResponse;
import com.squareup.moshi.Json;
import java.io.Serializable;

/**
 * A Java class, since callers use getData() and getUserType().
 */
public final class GVHighestPackResponse extends GVBaseResponse {
    @Nullable
    @Json(name = "data")
    private Data data;

    @Nullable
    public final Data getData() {
        return this.data;
    }

    public final void setData(@Nullable Data data) {
        this.data = data;
    }

    public static final class Data implements Serializable {
        @Nullable
        @Json(name = "userType")
        private Integer userType;

        /**
         * Returned exactly as parsed, with no range check or default.
         */
        @Nullable
        public final Integer getUserType() {
            return this.userType;
        }

        public final void setUserType(@Nullable Integer userType) {
            this.userType = userType;
        }
    }
}
