package app.location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.c_2;
import com.google.android.gms.common.api.internal.g_2;

import location.internal.LocationListener;

public final class RemoveListenerOp extends LocationTaskBase {
    public final LocationListener removalRequest;

    public RemoveListenerOp(LocationUpdatesApiImpl api, c_2 apiClient, LocationListener listener) {
        super(apiClient);
        this.removalRequest = listener;
    }

    /**
     * Identifies the listener by the instance together with LocationListener's simple class name.
     * The status reply completes this op.
     */
    @Override
    public final void w(a_2.b_2 client) throws RemoteException {
        ((RemoteViewsParcel) client).removeLocationUpdates(g_2.c(this.removalRequest, LocationListener.class.getSimpleName()), new LocationStatusCallback(this));
    }
}
