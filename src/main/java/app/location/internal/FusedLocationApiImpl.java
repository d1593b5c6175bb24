/*
 * Turns fused-location requests into API calls. Each method wraps its arguments in a task bound to
 * this instance and the client, then hands it to the client's execute and returns that call's
 * PendingResult of Status.
 */
package app.location.internal;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.common.api.PendingResult;
import location.internal.FusedLocationApi;

public final class FusedLocationApiImpl implements FusedLocationApi {
    @Override
    public final PendingResult<Status> removeLocationUpdates(GoogleApiClient apiClient, PendingIntent pendingIntent) {
        return apiClient.execute(new PendingIntentTask(this, apiClient, pendingIntent));
    }

    @Override
    public final PendingResult<Status> requestLocationUpdates(GoogleApiClient apiClient, long interval, PendingIntent pendingIntent) {
        return apiClient.execute(new LocationIntentTask(this, apiClient, interval, pendingIntent));
    }
}
