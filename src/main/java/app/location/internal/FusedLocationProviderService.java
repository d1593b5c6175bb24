/*
 * Remote interface to the fused location provider, covering last-location queries, update requests
 * and removals, mock settings, and geofence management. Every call may throw RemoteException.
 * Three calls return a value directly. The rest reply, if at all, through a callback argument:
 * FusedLocationCallback for flushes, LocationAvailabilityCallback for last-location requests,
 * IStatusCallback for intent-based update requests and for removeGeofences, and GeofencerCallback
 * for the other geofence calls.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.location.LocationAvailability;

import location.internal.GeofenceRequest;
import com.google.android.gms.location.GeofencingRequest;
import location.internal.LocationRequestInternal;
import location.internal.LocationSettingsRequest;

public interface FusedLocationProviderService extends IInterface {
    @Deprecated
    Location getLastLocation() throws RemoteException;

    LocationAvailability getLocationAvailability(String str) throws RemoteException;

    Location getLastLocationWithPackage(String str) throws RemoteException;

    void flushLocations(FusedLocationCallback fusedLocationProviderCallback) throws RemoteException;

    void requestLocationUpdates(long value, boolean enabled, PendingIntent pendingIntent) throws RemoteException;

    void requestLastLocation(LocationSettingsRequest locationSettingsRequest, LocationAvailabilityCallback historicalLocationRequestCallback, String str) throws RemoteException;

    void setLocationSettings(LocationRequestUpdateData locationRequestUpdateData) throws RemoteException;

    void setInstantEnabled(boolean enabled) throws RemoteException;

    void setMockMode(DeviceOrientationRequestUpdateData mockModeRequestData) throws RemoteException;

    void setMockLocation(Location location) throws RemoteException;

    /**
     * Unlike requestLocationUpdates, this variant takes a full LocationRequestInternal and reports
     * its outcome through the IStatusCallback.
     */
    void requestLocationUpdatesWithIntent(LocationRequestInternal locationRequestInternal, PendingIntent pendingIntent, IStatusCallback callback) throws RemoteException;

    void removeLocationUpdatesByIntent(PendingIntent pendingIntent) throws RemoteException;

    void removeGeofencesByIds(String[] strings, GeofencerCallback geofencerCallbacks, String str) throws RemoteException;

    /**
     * Two geofence removals take a PendingIntent. This one replies through GeofencerCallback and
     * takes a string argument, while removeGeofences replies through IStatusCallback.
     */
    void removeGeofencesByIntent(PendingIntent pendingIntent, GeofencerCallback geofencerCallbacks, String str) throws RemoteException;

    void addGeofences(GeofenceRequest geofenceRequest, GeofencerCallback geofencerCallbacks) throws RemoteException;

    void removeGeofences(PendingIntent pendingIntent, IStatusCallback callback) throws RemoteException;

    void registerGeofencer(GeofencingRequest geofencingRequest, PendingIntent pendingIntent, GeofencerCallback geofencerCallbacks) throws RemoteException;
}
