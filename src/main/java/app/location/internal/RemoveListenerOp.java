/*
 * API call that asks the remote client to stop location updates for a LocationListener. It
 * completes with the Status delivered to its LocationStatusCallback.
 */
package app.location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolders;

import location.internal.LocationListener;

public final class RemoveListenerOp extends LocationTaskBase {
    /**
     * Used only to build the listener key, which combines this listener with the LocationListener
     * simple name.
     */
    public final LocationListener removalRequest;

    public RemoveListenerOp(LocationUpdatesApiImpl api, GoogleApiClient apiClient, LocationListener listener) {
        super(apiClient);
        this.removalRequest = listener;
    }

    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((RemoteViewsParcel) client).removeLocationUpdates(ListenerHolders.createListenerKey(this.removalRequest, LocationListener.class.getSimpleName()), new LocationStatusCallback(this));
    }
}
