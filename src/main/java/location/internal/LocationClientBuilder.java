/*
 * Supplies the client object for the location API. When a GoogleApiClient connects, the Api
 * framework calls buildClient. That call hands the context, looper, client settings and both
 * connection callbacks to a new RemoteViewsParcel.
 */
package location.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import app.location.internal.RemoteViewsParcel;

/** Builds the location client when a GoogleApiClient that has LocationServices.API connects. */
public final class LocationClientBuilder extends Api.AbstractClientBuilder<RemoteViewsParcel, Api.ApiOptions.NoOptions> {
    @Override
    public RemoteViewsParcel buildClient(Context context, Looper looper, ClientSettings clientSettings, Api.ApiOptions.NoOptions options,
                                         GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // A new client is made on every call, and options is unused because NoOptions carries
        // nothing.
        return new RemoteViewsParcel(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
