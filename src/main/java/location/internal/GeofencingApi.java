/*
 * Registers geofences through a connected GoogleApiClient, with the geofences and their
 * PendingIntent bundled in one GeofenceRequest.
 */
package location.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/** Adding geofences through a connected GoogleApiClient (LocationServices.GEOFENCING_API). */
public interface GeofencingApi {
    PendingResult<Status> addGeofences(GoogleApiClient apiClient, GeofenceRequest geofenceRequest);
}
