package app.location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.c_2;

import location.internal.GeofenceRequest;

public final class RegisterListenerOp extends AbstractStatusOp {
    public final GeofenceRequest geofenceRequest;

    /**
     * Passes this op itself as the callback, so the service's reply to the geofence add completes
     * it.
     */
    @Override
    public final void w(a_2.b_2 client) throws RemoteException {
        ((RemoteViewsParcel) client).addGeofences(this.geofenceRequest, this);
    }

    public RegisterListenerOp(GeofencingApiImpl geofencingApiImpl, c_2 apiClient, GeofenceRequest geofenceRequest) {
        super(apiClient);
        this.geofenceRequest = geofenceRequest;
    }
}
