/*
 * Builds the JSON body for an upsell and cross-sell lookup: the cart's shopcartId and a platform
 * string, both null until their setters run.
 */
package com.calretor.globalvillage.network.request.cart;

import androidx.annotation.Nullable;
import com.squareup.moshi.Json;
import java.io.Serializable;

/**
 * Request body of getUpSellCrossSell in GVAPIServices.
 */
public final class GVUpSellCRossSellRequest implements Serializable {
    @Nullable
    @Json(name = "shopcartId")
    private String shopcartId;
    /**
     * Free text; nothing here limits it to particular values.
     */
    @Nullable
    @Json(name = "platform")
    private String platform;

    @Nullable
    public final String getShopcartId() {
        return this.shopcartId;
    }

    public final void setShopcartId(@Nullable String shopcartId) {
        this.shopcartId = shopcartId;
    }

    @Nullable
    public final String getPlatform() {
        return this.platform;
    }

    public final void setPlatform(@Nullable String platform) {
        this.platform = platform;
    }
}
