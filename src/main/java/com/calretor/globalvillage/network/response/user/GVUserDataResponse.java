/*
 * Holds the user returned by the account calls in data, next to a deactivated flag. Both fields
 * start null and stay null when their JSON key is absent. The getters and setters read and write
 * them with no checks or copies.
 */
package com.calretor.globalvillage.network.response.user;

import androidx.annotation.Nullable;

import com.calretor.globalvillage.model.GVUserData;
import com.calretor.globalvillage.network.response.GVBaseResponse;
import com.squareup.moshi.Json;

/**
 * Response of the register, login, profile, update and family-member calls in GVAPIServices.
 */
public final class GVUserDataResponse extends GVBaseResponse {
    @Nullable
    @Json(name = "data")
    private GVUserData data;
    @Nullable
    @Json(name = "deactivated")
    private Boolean deactivated;

    @Nullable
    public final GVUserData getData() {
        return this.data;
    }

    public final void setData(@Nullable GVUserData data) {
        this.data = data;
    }

    @Nullable
    public final Boolean getDeactivated() {
        return this.deactivated;
    }

    public final void setDeactivated(@Nullable Boolean deactivated) {
        this.deactivated = deactivated;
    }
}
