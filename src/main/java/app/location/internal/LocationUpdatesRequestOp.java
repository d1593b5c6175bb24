/*
 * API call that asks the remote client to send location updates for a LocationRequest to a
 * PendingIntent. The reply arrives through a LocationStatusCallback that completes this call with
 * the returned Status. doExecute casts the client, so a client of any other type throws
 * ClassCastException.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;

public final class LocationUpdatesRequestOp extends LocationTaskBase {
    public final LocationRequest request;
    public final PendingIntent pendingIntent;

    public LocationUpdatesRequestOp(LocationUpdatesApiImpl api, GoogleApiClient apiClient, LocationRequest locationRequest, PendingIntent pendingIntent) {
        super(apiClient);
        this.request = locationRequest;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((RemoteViewsParcel) client).requestLocationUpdates(this.request, this.pendingIntent, new LocationStatusCallback(this));
    }
}
