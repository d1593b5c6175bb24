package app.location.internal;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.c_2;

import api.PendingResult;
import location.internal.FusedLocationApi;

/**
 * Each call builds a task from its arguments and returns the pending Status result that
 * apiClient.m gives for it.
 */
public final class FusedLocationApiImpl implements FusedLocationApi {
    @Override
    public final PendingResult<Status> removeLocationUpdates(c_2 apiClient, PendingIntent pendingIntent) {
        return apiClient.m(new PendingIntentTask(this, apiClient, pendingIntent));
    }

    @Override
    public final PendingResult<Status> requestLocationUpdates(c_2 apiClient, long interval, PendingIntent pendingIntent) {
        return apiClient.m(new LocationIntentTask(this, apiClient, interval, pendingIntent));
    }
}
