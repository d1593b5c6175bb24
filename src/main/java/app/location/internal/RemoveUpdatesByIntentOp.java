/*
 * API call that asks the remote client to stop location updates delivered to a PendingIntent. The
 * returned Status completes this call through a LocationStatusCallback that wraps this op.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class RemoveUpdatesByIntentOp extends LocationTaskBase {
    public final PendingIntent pendingIntent;

    public RemoveUpdatesByIntentOp(LocationUpdatesApiImpl api, GoogleApiClient apiClient, PendingIntent pendingIntent) {
        super(apiClient);
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((RemoteViewsParcel) client).removeLocationUpdatesByIntent(this.pendingIntent, new LocationStatusCallback(this));
    }
}
