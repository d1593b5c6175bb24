package app.location.internal;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.c_2;

/**
 * Stops updates registered for this pending intent. The status reply arrives through a
 * LocationStatusCallback that wraps this op.
 */
public final class RemoveUpdatesByIntentOp extends LocationTaskBase {
    public final PendingIntent pendingIntent;

    public RemoveUpdatesByIntentOp(LocationUpdatesApiImpl api, c_2 apiClient, PendingIntent pendingIntent) {
        super(apiClient);
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void w(a_2.b_2 client) throws RemoteException {
        ((RemoteViewsParcel) client).removeLocationUpdatesByIntent(this.pendingIntent, new LocationStatusCallback(this));
    }
}
