/*
 * Carries one serviceId as the JSON body for a car wash status lookup; it starts null, and only
 * its setter changes it.
 */
package com.calretor.globalvillage.network.request.carwash;

import androidx.annotation.Nullable;
import com.squareup.moshi.Json;
import java.io.Serializable;

/**
 * Request body of getCarWashStatus, getCarWashStatusCall in GVAPIServices.
 */
public final class GVCarWashBookingStatus implements Serializable {
    @Nullable
    @Json(name = "serviceId")
    private String serviceId;

    @Nullable
    public final String getServiceId() {
        return this.serviceId;
    }

    /**
     * Stores the value as given, with no format check.
     */
    public final void setServiceId(@Nullable String serviceId) {
        this.serviceId = serviceId;
    }
}
