/*
 * API call that registers a LocationCallback, tied to a Looper, for location updates with the
 * remote client. The returned Status completes this call through a LocationStatusCallback. The
 * constructor only stores its arguments, and doExecute reads them when the client runs the call.
 */
package app.location.internal;

import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.location.LocationRequest;

import location.internal.LocationCallback;
import location.internal.LocationRequestInternal;

public final class LocationUpdatesWithLooperOp extends LocationTaskBase {
    /**
     * Converted to a LocationRequestInternal only when doExecute runs, so changes made to this
     * object before then are included.
     */
    public final LocationRequest request;
    public final LocationCallback listener;
    /**
     * Passed, together with the listener, to ListenerHolders.createListenerHolder.
     */
    public final Looper looper;

    /**
     * The request is sent as a LocationRequestInternal with no tag. The listener is
     * held for the looper under the callback's simple class name.
     */
    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((RemoteViewsParcel) client).requestLocationUpdatesWithLooper(LocationRequestInternal.create(null, this.request),
                ListenerHolders.createListenerHolder(this.listener, this.looper, LocationCallback.class.getSimpleName()),
                new LocationStatusCallback(this));
    }

    public LocationUpdatesWithLooperOp(LocationUpdatesApiImpl api, GoogleApiClient apiClient, LocationRequest locationRequest, LocationCallback locationCallback, Looper looper) {
        super(apiClient);
        this.request = locationRequest;
        this.listener = locationCallback;
        this.looper = looper;
    }

}
