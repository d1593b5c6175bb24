/*
 * Connects to the location manager service and forwards calls to it. GmsClient binds the service
 * using the start action and descriptor given here, and createServiceInterface turns the binder
 * into a FusedLocationProviderService. Some calls check the connection and then use getService
 * directly. Listener and PendingIntent registrations go through the LocationClient built in the
 * constructor, which is given a LocationServiceConnector that holds this instance. disconnect
 * clears that client's state before the base class unbinds.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.location.LocationRequest;

import location.internal.GeofenceRequest;
import location.internal.LocationCallback;
import location.internal.LocationListener;
import location.internal.LocationRequestInternal;
import location.internal.LocationSettingsRequest;
import location.internal.LocationSettingsResult;

/**
 * The client of LocationServices.API that the ops of this package run against: it binds the fused
 * location service and passes each op's call on to it, the listener bookkeeping through a
 * LocationClient. Disconnecting removes every listener this client registered.
 */
public class RemoteViewsParcel extends GmsClient<FusedLocationProviderService> {
    /**
     * Passed unchanged to GmsClient as the service id.
     */
    private static final int LOCATION_SERVICE_ID = 23;
    private final LocationClient locationClient;

    public RemoteViewsParcel(Context context, Looper looper, ClientSettings clientSettings,
                             GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, LOCATION_SERVICE_ID, clientSettings, connectionCallbacks, connectionFailedListener);
        // There is one LocationClient per client; the delegating methods below and disconnect all
        // go through it.
        this.locationClient = new LocationClient(context, new LocationServiceConnector(this));
    }

    /** Throws IllegalStateException unless the service is connected. */
    public static void checkConnected(RemoteViewsParcel client) {
        client.checkConnected();
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.location.internal.GoogleLocationManagerService.START";
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    }

    @Override
    protected FusedLocationProviderService createServiceInterface(IBinder binder) {
        // queryLocalInterface returns the service object itself when it lives in this process. If
        // it does not, or the local object is not a FusedLocationProviderService, a
        // LocationServiceProxy carries the calls across the binder.
        IInterface local = binder.queryLocalInterface(getServiceDescriptor());
        return local instanceof FusedLocationProviderService ? (FusedLocationProviderService) local : new LocationServiceProxy(binder);
    }

    @Override
    public void disconnect() {
        // The cleanup runs only while connected and before super.disconnect, since its calls need
        // the bound service.
        if (isConnected()) {
            // A RemoteException or IllegalStateException is swallowed here so that
            // super.disconnect still runs.
            try {
                this.locationClient.removeAllListeners();
                this.locationClient.resetMockMode();
            } catch (RemoteException | IllegalStateException ignored) {
                // the service is going away with this client
            }
        }
        super.disconnect();
    }

    public void disconnect(String reason) {
        disconnect();
    }

    public String getLastDisconnectMessage() {
        return null;
    }

    public void requestLastLocation(LocationSettingsRequest request, final BaseImplementation.ResultHolder<LocationSettingsResult> resultHolder, String tag) throws RemoteException {
        checkConnected();
        // The anonymous stub hands whatever LocationSettingsResult the service sends to
        // resultHolder.
        getService().requestLastLocation(request, new SettingsCallbackStub() {
            @Override
            public void onResult(LocationSettingsResult result) {
                resultHolder.setResult(result);
            }
        }, tag);
    }

    public void requestIntentUpdates(long interval, PendingIntent pendingIntent) throws RemoteException {
        checkConnected();
        getService().requestLocationUpdates(interval, true, pendingIntent);
    }

    public void removeIntentUpdates(PendingIntent pendingIntent) throws RemoteException {
        checkConnected();
        getService().removeLocationUpdatesByIntent(pendingIntent);
    }

    /**
     * Unlike the calls above, the methods taking a FusedLocationCallback do no connection check of
     * their own before handing off to locationClient.
     */
    public void requestLocationUpdates(LocationRequest request, PendingIntent pendingIntent, FusedLocationCallback callback) throws RemoteException {
        this.locationClient.requestLocationUpdatesWithIntent(request, pendingIntent, callback);
    }

    public void requestLocationUpdatesWithLooper(LocationRequestInternal request, ListenerHolder<LocationCallback> listenerHolder, FusedLocationCallback callback) throws RemoteException {
        this.locationClient.requestOrientationUpdates(request, listenerHolder, callback);
    }

    public void removeLocationUpdates(ListenerHolder.ListenerKey<LocationListener> key, FusedLocationCallback callback) throws RemoteException {
        this.locationClient.removeLocationListener(key, callback);
    }

    public void removeLocationUpdatesByIntent(PendingIntent pendingIntent, FusedLocationCallback callback) throws RemoteException {
        this.locationClient.requestIntentUpdates(pendingIntent, callback);
    }

    public void addGeofences(GeofenceRequest request, final BaseImplementation.ResultHolder<Status> resultHolder) throws RemoteException {
        checkConnected();
        // All three callbacks settle resultHolder with a Status built from the code alone, and the
        // geofence ids and PendingIntent are dropped; code 0, for example, becomes new Status(0),
        // a success.
        getService().addGeofences(request, new GeofencerCallbackStub() {
            @Override
            public void onAddGeofencesResult(int code, String[] ids) {
                resultHolder.setResult(new Status(code));
            }

            @Override
            public void onGeofenceIdsResult(int code, String[] ids) {
                resultHolder.setResult(new Status(code));
            }

            @Override
            public void onPendingIntentResult(int code, PendingIntent pendingIntent) {
                resultHolder.setResult(new Status(code));
            }
        });
    }
}
