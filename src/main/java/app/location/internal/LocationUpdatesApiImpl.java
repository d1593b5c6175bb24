/*
 * Gives callers of the fused location API a PendingResult<Status> for starting or stopping
 * location updates. Each method wraps its arguments, this instance and the client in an op object
 * and hands it to GoogleApiClient.execute, which runs the op and returns the pending result. No
 * state is kept here, so the four calls may come in any order.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import location.internal.LocationCallback;
import location.internal.LocationListener;

/** Location updates by request, callback or listener through a connected GoogleApiClient; each call runs one op. */
public final class LocationUpdatesApiImpl {
    public PendingResult<Status> requestLocationUpdates(GoogleApiClient apiClient, LocationRequest request, PendingIntent pendingIntent) {
        return apiClient.execute(new LocationUpdatesRequestOp(this, apiClient, request, pendingIntent));
    }

    /**
     * The callback and its Looper travel together in one op; nothing here checks either for null.
     */
    public PendingResult<Status> requestLocationUpdates(GoogleApiClient apiClient, LocationRequest request, LocationCallback callback, Looper looper) {
        return apiClient.execute(new LocationUpdatesWithLooperOp(this, apiClient, request, callback, looper));
    }

    /**
     * Removal has two forms, by listener here and by PendingIntent below, each with its own op.
     */
    public PendingResult<Status> removeLocationUpdates(GoogleApiClient apiClient, LocationListener listener) {
        return apiClient.execute(new RemoveListenerOp(this, apiClient, listener));
    }

    public PendingResult<Status> removeLocationUpdates(GoogleApiClient apiClient, PendingIntent pendingIntent) {
        return apiClient.execute(new RemoveUpdatesByIntentOp(this, apiClient, pendingIntent));
    }
}
