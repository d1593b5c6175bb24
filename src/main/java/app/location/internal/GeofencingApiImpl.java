package app.location.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import location.internal.GeofenceRequest;
import location.internal.GeofencingApi;

/** Adds geofences through a connected GoogleApiClient; the service's reply completes the op. */
public final class GeofencingApiImpl implements GeofencingApi {
    @Override
    public PendingResult<Status> addGeofences(GoogleApiClient apiClient, GeofenceRequest geofenceRequest) {
        return apiClient.execute(new RegisterListenerOp(this, apiClient, geofenceRequest));
    }
}
