/*
 * API call that sends a LocationSettingsRequest to the remote client through requestLastLocation.
 * On failure it yields a LocationSettingsResult carrying the failure Status.
 */
package app.location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.common.api.Result;
import location.internal.LocationServices;
import location.internal.LocationSettingsRequest;
import location.internal.LocationSettingsResult;

public final class LastLocationOp extends LocationServices.LocationApiMethod {
    /**
     * Held until doExecute, which sends it unchanged.
     */
    public final LocationSettingsRequest request;
    public final String tag;

    public LastLocationOp(LocationApiImpl locationApiImpl, GoogleApiClient apiClient, LocationSettingsRequest locationSettingsRequest, String str) {
        super(apiClient);
        this.request = locationSettingsRequest;
        this.tag = null;
    }

    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((RemoteViewsParcel) client).requestLastLocation(this.request, this, null);
    }

    @Override
    public final Result createFailedResult(Status status) {
        // Wrapping the Status keeps the failure result matching the PendingResult of
        // LocationSettingsResult that LocationApiImpl returns.
        return new LocationSettingsResult(status);
    }
}
