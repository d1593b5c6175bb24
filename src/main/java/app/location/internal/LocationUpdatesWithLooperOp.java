package app.location.internal;

import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.c_2;
import com.google.android.gms.common.api.internal.g_2;
import com.google.android.gms.location.LocationRequest;

import location.internal.LocationCallback;

/**
 * Requests location updates for a callback tied to the given looper. The service's status reply
 * completes this operation.
 */
public final class LocationUpdatesWithLooperOp extends LocationTaskBase {
    public final LocationRequest request;
    public final LocationCallback listener;
    public final Looper looper;

    /**
     * The request is converted with LocationRequestUtils.toWire before sending. The listener is
     * wrapped with a handler built from the looper and the callback's simple class name.
     */
    @Override
    public final void w(a_2.b_2 client) throws RemoteException {
        ((RemoteViewsParcel) client).requestLocationUpdatesWithLooper(LocationRequestUtils.toWire(this.request),
                g_2.a(this.listener, LooperUtils.createHandler(this.looper), LocationCallback.class.getSimpleName()),
                new LocationStatusCallback(this));
    }

    public LocationUpdatesWithLooperOp(LocationUpdatesApiImpl api, c_2 apiClient, LocationRequest locationRequest, LocationCallback locationCallback, Looper looper) {
        super(apiClient);
        this.request = locationRequest;
        this.listener = locationCallback;
        this.looper = looper;
    }

}
