/*
 * API call that sends a GeofenceRequest to the remote client through addGeofences and passes
 * itself as the reply target. Failures surface as a bare Status through AbstractStatusOp.
 */
package app.location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import location.internal.GeofenceRequest;

public final class RegisterListenerOp extends AbstractStatusOp {
    public final GeofenceRequest geofenceRequest;

    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((RemoteViewsParcel) client).addGeofences(this.geofenceRequest, this);
    }

    public RegisterListenerOp(GeofencingApiImpl geofencingApiImpl, GoogleApiClient apiClient, GeofenceRequest geofenceRequest) {
        super(apiClient);
        this.geofenceRequest = geofenceRequest;
    }
}
