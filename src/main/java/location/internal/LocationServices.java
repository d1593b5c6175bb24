/*
 * Entry point for the location APIs. A static block builds the client key and the client builder,
 * then the Api named "LocationServices.API" that ties them together, and then the deprecated
 * fused-location, geofencing and settings implementations. getClientFrom finds the connected
 * client for that key inside a GoogleApiClient. The get...Client factories create task-based
 * clients. LocationApiMethod binds API calls to the same Api.
 */
package location.internal;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.SettingsClient;

import androidx.annotation.NonNull;
import app.location.internal.FusedLocationApiImpl;
import app.location.internal.GeofencingApiImpl;
import app.location.internal.LocationApiImpl;
import app.location.internal.RemoteViewsParcel;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.api.Result;

public class LocationServices {
    /**
     * Key under which a GoogleApiClient stores the RemoteViewsParcel client. getClientFrom and API
     * both rely on this single instance, so the lookup only works if they share it.
     */
    public static final Api.ClientKey<RemoteViewsParcel> CLIENT_KEY;
    public static final Api.AbstractClientBuilder<RemoteViewsParcel, Api.ApiOptions.NoOptions> CLIENT_BUILDER;
    public static final Api<Api.ApiOptions.NoOptions> API;
    @Deprecated
    public static final FusedLocationApi FUSED_LOCATION_API;
    @Deprecated
    public static final GeofencingApi GEOFENCING_API;
    @Deprecated
    public static final LocationApi SETTINGS_API;

    /**
     * Throws IllegalArgumentException for a null client. Throws IllegalStateException when the
     * client was built without adding API. A value returned from here is therefore never null.
     */
    public static RemoteViewsParcel getClientFrom(GoogleApiClient client) {
        Preconditions.checkArgument(client != null, "GoogleApiClient parameter is required.");
        RemoteViewsParcel locationClient = client.getClient(CLIENT_KEY);
        Preconditions.checkState(locationClient != null, "GoogleApiClient is not configured to use the LocationServices.API Api. Pass thisinto GoogleApiClient.Builder#addApi() to use this feature.");
        return locationClient;
    }

    /**
     * Each call constructs a new client, and none is cached here; the same holds for the other
     * factory methods.
     */
    public static FusedLocationProviderClient getFusedLocationProviderClient(@NonNull Activity activity) {
        return new FusedLocationProviderClient(activity);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(@NonNull Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static GeofencingClient getGeofencingClient(@NonNull Activity activity) {
        return new GeofencingClient(activity);
    }

    public static GeofencingClient getGeofencingClient(@NonNull Context context) {
        return new GeofencingClient(context);
    }

    public static SettingsClient getSettingsClient(@NonNull Activity activity) {
        return new SettingsClient(activity);
    }

    public static SettingsClient getSettingsClient(@NonNull Context context) {
        return new SettingsClient(context);
    }

    static {
        // The order matters: API is built from CLIENT_BUILDER and CLIENT_KEY, so both must be
        // assigned before it or the Api would receive nulls.
        CLIENT_KEY = new Api.ClientKey<>();
        CLIENT_BUILDER = new LocationClientBuilder();
        API = new Api<>("LocationServices.API", CLIENT_BUILDER, CLIENT_KEY);
        FUSED_LOCATION_API = new FusedLocationApiImpl();
        GEOFENCING_API = new GeofencingApiImpl();
        SETTINGS_API = new LocationApiImpl();
    }

    public static abstract class LocationApiMethod<R extends Result>
    extends BaseImplementation.ApiMethodImpl<R, RemoteViewsParcel> {
        /**
         * Ties each method to API, whose client key is CLIENT_KEY.
         */
        public LocationApiMethod(GoogleApiClient client) {
            super(API, client);
        }
    }

}
