/*
 * Starts and stops location updates that are delivered to a PendingIntent. Each call goes through
 * a connected GoogleApiClient and answers with a PendingResult of Status.
 */
package location.internal;

import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/** Location updates to a PendingIntent through a connected GoogleApiClient (LocationServices.FUSED_LOCATION_API). */
public interface FusedLocationApi {
    PendingResult<Status> removeLocationUpdates(GoogleApiClient apiClient, PendingIntent pendingIntent);

    /**
     * Updates go to pendingIntent rather than to an in-process callback, and interval is a long.
     */
    PendingResult<Status> requestLocationUpdates(GoogleApiClient apiClient, long interval, PendingIntent pendingIntent);
}
