package app.location.internal;

import com.google.android.gms.common.api.c_2;

import api.PendingResult;
import location.internal.LocationApi;
import location.internal.LocationSettingsRequest;
import location.internal.LocationSettingsResult;

public final class LocationApiImpl implements LocationApi {
    @Override
    public final PendingResult<LocationSettingsResult> getLastLocation(c_2 apiClient, LocationSettingsRequest locationSettingsRequest) {
        // Wraps the settings request in a LastLocationOp with no tag and returns that op's pending
        // result.
        return apiClient.l(new LastLocationOp(this, apiClient, locationSettingsRequest, null));
    }
}
