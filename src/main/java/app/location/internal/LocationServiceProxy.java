/*
 * Client-side proxy for the remote location manager service, bound to the interface descriptor
 * passed to the base class. Each method fills a fresh data parcel from obtainData() with its
 * arguments in a fixed order and sends it under a numeric transaction code. It uses transact for
 * calls with no result, and transactForReply for calls that read back a Location or
 * LocationAvailability and recycle the reply afterwards. The argument order and code of each
 * method must match what the service reads for that code.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.location.LocationAvailability;

import location.internal.LocationRequestInternal;
import location.internal.GeofenceRequest;
import com.google.android.gms.location.GeofencingRequest;
import location.internal.LocationSettingsRequest;

public final class LocationServiceProxy extends ServiceProxy implements FusedLocationProviderService {
	public LocationServiceProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
	}

	@Override
	public final void addGeofences(GeofenceRequest geofenceRequest, GeofencerCallback Geofencer) throws RemoteException {
		Parcel data = obtainData();
		ParcelUtils.writeParcelable(data, geofenceRequest);
		// Callbacks are written as interfaces, so the service can call back into this process
		// through them.
		ParcelUtils.writeInterface(data, Geofencer);
		transact(74, data);
	}

	@Override
	public final void flushLocations(FusedLocationCallback fusedLocationCallback) throws RemoteException {
		Parcel data = obtainData();
		ParcelUtils.writeInterface(data, fusedLocationCallback);
		// Sends only the callback; the flush outcome comes back through it, not through a reply.
		transact(67, data);
	}

	@Override
	public final Location getLastLocation() throws RemoteException {
		// Nothing is sent beyond what obtainData() writes; the result arrives in the reply parcel.
		Parcel reply = transactForReply(7, obtainData());
		Location location = ParcelUtils.createParcelable(reply, Location.CREATOR);
		// The Location has already been built from the reply, so the parcel can go back to the
		// pool.
		reply.recycle();
		return location;
	}

	@Override
	public final LocationAvailability getLocationAvailability(String str) throws RemoteException {
		Parcel data = obtainData();
		// The package name is the only argument.
		data.writeString(str);
		Parcel reply = transactForReply(34, data);
		LocationAvailability locationAvailability = ParcelUtils.createParcelable(reply, LocationAvailability.CREATOR);
		reply.recycle();
		return locationAvailability;
	}

	@Override
	public final void registerGeofencer(GeofencingRequest geofencingRequest, PendingIntent pendingIntent, GeofencerCallback Geofencer) throws RemoteException {
		Parcel data = obtainData();
		ParcelUtils.writeParcelable(data, geofencingRequest);
		ParcelUtils.writeParcelable(data, pendingIntent);
		ParcelUtils.writeInterface(data, Geofencer);
		transact(57, data);
	}

	@Override
	public final void removeGeofences(PendingIntent pendingIntent, IStatusCallback statusCallback) throws RemoteException {
		Parcel data = obtainData();
		ParcelUtils.writeParcelable(data, pendingIntent);
		ParcelUtils.writeInterface(data, statusCallback);
		transact(73, data);
	}

	@Override
	public final void removeGeofencesByIds(String[] strArr, GeofencerCallback Geofencer, String str) throws RemoteException {
		Parcel data = obtainData();
		// The ids go first, then the callback, then the trailing string; the service reads them in
		// that order.
		data.writeStringArray(strArr);
		ParcelUtils.writeInterface(data, Geofencer);
		data.writeString(str);
		transact(3, data);
	}

	@Override
	public final void removeGeofencesByIntent(PendingIntent pendingIntent, GeofencerCallback Geofencer, String str) throws RemoteException {
		Parcel data = obtainData();
		ParcelUtils.writeParcelable(data, pendingIntent);
		ParcelUtils.writeInterface(data, Geofencer);
		data.writeString(str);
		transact(2, data);
	}

	@Override
	public final void removeLocationUpdatesByIntent(PendingIntent pendingIntent) throws RemoteException {
		Parcel data = obtainData();
		ParcelUtils.writeParcelable(data, pendingIntent);
		transact(6, data);
	}

	@Override
	public final void requestLastLocation(LocationSettingsRequest locationSettingsRequest, LocationAvailabilityCallback locationAvailabilityCallback, String str) throws RemoteException {
		Parcel data = obtainData();
		ParcelUtils.writeParcelable(data, locationSettingsRequest);
		ParcelUtils.writeInterface(data, locationAvailabilityCallback);
		data.writeString(str);
		// The result comes back through the callback rather than a reply parcel.
		transact(63, data);
	}

	@Override
	public final void requestLocationUpdatesWithIntent(LocationRequestInternal locationRequestParcel, PendingIntent pendingIntent, IStatusCallback statusCallback) throws RemoteException {
		Parcel data = obtainData();
		ParcelUtils.writeParcelable(data, locationRequestParcel);
		ParcelUtils.writeParcelable(data, pendingIntent);
		ParcelUtils.writeInterface(data, statusCallback);
		transact(72, data);
	}

	@Override
	public final void setInstantEnabled(boolean mock) throws RemoteException {
		Parcel data = obtainData();
		// Sends the flag only; LocationClient.setMockMode is the caller.
		ParcelUtils.writeBoolean(data, mock);
		transact(12, data);
	}

	@Override
	public final void setLocationSettings(LocationRequestUpdateData locationRequestUpdateData) throws RemoteException {
		Parcel data = obtainData();
		ParcelUtils.writeParcelable(data, locationRequestUpdateData);
		// Every add, remove and intent request from LocationClient arrives here as one
		// LocationRequestUpdateData under a single code.
		transact(59, data);
	}

	@Override
	public final void setMockLocation(Location location) throws RemoteException {
		Parcel data = obtainData();
		ParcelUtils.writeParcelable(data, location);
		transact(13, data);
	}

	@Override
	public final void setMockMode(DeviceOrientationRequestUpdateData deviceOrientationRequestUpdateData) throws RemoteException {
		Parcel data = obtainData();
		ParcelUtils.writeParcelable(data, deviceOrientationRequestUpdateData);
		// Carries a DeviceOrientationRequestUpdateData; LocationClient.removeAllListeners uses it
		// to drop orientation listeners.
		transact(75, data);
	}

	@Override
	public final void requestLocationUpdates(long j, boolean x4, PendingIntent pendingIntent2) throws RemoteException {
		Parcel data = obtainData();
		// The long goes first, then the boolean, then the intent, matching the service's read
		// order.
		data.writeLong(j);
		ParcelUtils.writeBoolean(data, x4);
		ParcelUtils.writeParcelable(data, pendingIntent2);
		transact(5, data);
	}

	@Override
	public final Location getLastLocationWithPackage(String str) throws RemoteException {
		Parcel data = obtainData();
		data.writeString(str);
		// Handles the reply like getLastLocation, but sends the package name first.
		Parcel reply = transactForReply(80, data);
		Location location = ParcelUtils.createParcelable(reply, Location.CREATOR);
		reply.recycle();
		return location;
	}
}
