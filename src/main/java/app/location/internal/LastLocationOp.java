package app.location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.c_2;

import api.Result;
import location.internal.LocationServices;
import location.internal.LocationSettingsRequest;
import location.internal.LocationSettingsResult;

/**
 * Asks for the last location under a settings request. This op is passed as the callback, so the
 * service's reply completes it.
 */
public final class LastLocationOp extends LocationServices.LocationApiMethod {
    public final LocationSettingsRequest request;
    public final String tag;

    public LastLocationOp(LocationApiImpl locationApiImpl, c_2 apiClient, LocationSettingsRequest locationSettingsRequest, String str) {
        super(apiClient);
        this.request = locationSettingsRequest;
        this.tag = null;
    }

    @Override
    public final void w(a_2.b_2 client) throws RemoteException {
        ((RemoteViewsParcel) client).requestLastLocation(this.request, this, null);
    }

    /**
     * A failure still yields a LocationSettingsResult holding the status, which is the result type
     * callers wait for.
     */
    @Override
    public final Result k(Status status) {
        return new LocationSettingsResult(status);
    }
}
