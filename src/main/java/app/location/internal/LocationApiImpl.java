/*
 * Entry point for last-location requests. getLastLocation enqueues a LastLocationOp on the client
 * and returns its pending result, which holds a LocationSettingsResult on failure.
 */
package app.location.internal;

import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.common.api.PendingResult;
import location.internal.LocationApi;
import location.internal.LocationSettingsRequest;
import location.internal.LocationSettingsResult;

public final class LocationApiImpl implements LocationApi {
    @Override
    public final PendingResult<LocationSettingsResult> getLastLocation(GoogleApiClient apiClient, LocationSettingsRequest locationSettingsRequest) {
        return apiClient.enqueue(new LastLocationOp(this, apiClient, locationSettingsRequest, null));
    }
}
