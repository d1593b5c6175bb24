/*
 * Client-side registry and dispatcher for the fused location service. Most operations first call
 * clear() on the service provider and then getService() to reach the remote interface, building a
 * LocationRequestUpdateData or DeviceOrientationRequestUpdateData as needed. Listener
 * registrations are cached in three maps keyed by ListenerHolder.ListenerKey, so one binder
 * wrapper is reused per listener and can be found again to remove it. Each map is guarded by
 * synchronizing on the map itself, and removals both clear the wrapper and notify the service
 * while that lock is held.
 */
package app.location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import location.internal.LocationCallback;
import location.internal.LocationListener;
import location.internal.LocationRequestInternal;

public final class LocationClient {
	public final ServiceProvider<FusedLocationProviderService> serviceProvider;
	public final Context context;
	/**
	 * Tracks the last mode set through setMockMode. It is updated only after the remote call
	 * returns, so a thrown RemoteException leaves it unchanged.
	 */
	public boolean mockEnabled = false;
	/**
	 * A wrapper stays here from registration until removeLocationListener or removeAllListeners
	 * takes it out.
	 */
	public final Map<ListenerHolder.ListenerKey<LocationListener>, LocationCallbackHolder> locationListeners = new HashMap<>();
	/**
	 * Within this class it is only read and emptied, by removeAllListeners.
	 */
	public final Map<ListenerHolder.ListenerKey<Object>, DeviceOrientationListener> orientationListeners = new HashMap<>();
	public final Map<ListenerHolder.ListenerKey<LocationCallback>, LocationAvailabilityHolder> availabilityListeners = new HashMap<>();

	public LocationClient(Context context, ServiceProvider<FusedLocationProviderService> serviceProvider) {
		this.context = context;
		this.serviceProvider = serviceProvider;
	}

	@Deprecated
	public final Location getLastLocation() throws RemoteException {
		// clear() runs before getService(); with LocationServiceConnector, that call is the
		// connection check.
		serviceProvider.clear();
		return serviceProvider.getService().getLastLocation();
	}

	public final Location getCurrentLocation(@Nullable String callingPackage) throws RemoteException {
		serviceProvider.clear();
		return serviceProvider.getService().getLastLocationWithPackage(callingPackage);
	}

	/**
	 * Returns null when the holder has no key, and callers then send nothing. Otherwise the
	 * wrapper already stored for the key is reused, so registering the same listener twice sends
	 * the same binder both times; a new wrapper is made only on first use.
	 */
	public final LocationCallbackHolder getLocationCallbackHolder(ListenerHolder<LocationListener> listenerHolder) {
		ListenerHolder.ListenerKey<LocationListener> key = listenerHolder.getListenerKey();
		if (key == null) {
			return null;
		}
		LocationCallbackHolder locationCallbackHolder;
		synchronized (this.locationListeners) {
			locationCallbackHolder = this.locationListeners.get(key);
			if (locationCallbackHolder == null) {
				locationCallbackHolder = new LocationCallbackHolder(listenerHolder);
			}
			// Putting back a wrapper that is already stored leaves the map as it was.
			this.locationListeners.put(key, locationCallbackHolder);
		}
		return locationCallbackHolder;
	}

	public final void requestIntentUpdates(PendingIntent intent, FusedLocationCallback callback) throws RemoteException {
		this.serviceProvider.clear();
		FusedLocationProviderService service = this.serviceProvider.getService();
		// Uses operation code 2 with only the PendingIntent and an optional callback binder; the
		// other slots are null.
		LocationRequestUpdateData updateData = new LocationRequestUpdateData(2, null, null, intent, null, callback != null ? callback.asBinder() : null);
		service.setLocationSettings(updateData);
	}

	public final void setMockLocation(Location location) throws RemoteException {
		this.serviceProvider.clear();
		this.serviceProvider.getService().setMockLocation(location);
	}

	public final void removeLocationListener(ListenerHolder.ListenerKey<LocationListener> key, FusedLocationCallback fusedLocationCallback) throws RemoteException {
		this.serviceProvider.clear();
		// A null key throws here, before the map is touched.
		Preconditions.checkNotNull(key, "Invalid null listener key");
		synchronized (this.locationListeners) {
			LocationCallbackHolder remove = this.locationListeners.remove(key);
			if (remove != null) {
				// The wrapper is cleared before the service is told, so the listener gets no
				// further updates even if the remote call then throws. A key that is not in the
				// map sends nothing.
				remove.unregister();
				this.serviceProvider.getService().setLocationSettings(LocationRequestUpdateData.forListenerRemoval(remove, fusedLocationCallback));
			}
		}
	}

	public final void requestLocationUpdatesWithIntent(LocationRequest request, PendingIntent intent, FusedLocationCallback fusedLocationCallback) throws RemoteException {
		this.serviceProvider.clear();
		FusedLocationProviderService service = this.serviceProvider.getService();
		// LocationRequestInternal.create(null, request) wraps the public request; nothing is
		// cached for intent-based requests.
		service.setLocationSettings(LocationRequestUpdateData.forIntentRequest(LocationRequestInternal.create(null, request), intent, fusedLocationCallback));
	}

	public final void requestLocationUpdatesWithListener(LocationRequest request, ListenerHolder<LocationListener> listenerHolder, FusedLocationCallback fusedLocationCallback) throws RemoteException {
		this.serviceProvider.clear();
		LocationCallbackHolder locationCallbackHolder = getLocationCallbackHolder(listenerHolder);
		// Without a key there is nothing to cache, so the request is not sent.
		if (locationCallbackHolder == null) {
			return;
		}
		FusedLocationProviderService service = this.serviceProvider.getService();
		LocationRequestInternal requestInternal = LocationRequestInternal.create(null, request);
		// Uses operation 1, with the request and the cached wrapper's binder in the listener slot.
		LocationRequestUpdateData updateData = new LocationRequestUpdateData(1, requestInternal, locationCallbackHolder.asBinder(), null, null, fusedLocationCallback != null ? fusedLocationCallback.asBinder() : null);
		service.setLocationSettings(updateData);
	}

	public final void flushLocations(FusedLocationCallback callback) throws RemoteException {
		this.serviceProvider.clear();
		this.serviceProvider.getService().flushLocations(callback);
	}

	public final void requestLocationUpdatesByRequest(LocationRequestInternal requestInternal, PendingIntent pendingIntent, FusedLocationCallback fusedLocationCallback) throws RemoteException {
		this.serviceProvider.clear();
		this.serviceProvider.getService().setLocationSettings(LocationRequestUpdateData.forIntentRequest(requestInternal, pendingIntent, fusedLocationCallback));
	}

	public final void requestOrientationUpdates(LocationRequestInternal requestInternal, ListenerHolder<LocationCallback> listenerHolder, FusedLocationCallback fusedLocationCallback) throws RemoteException {
		this.serviceProvider.clear();
		LocationAvailabilityHolder availabilityHolder = getAvailabilityHolder(listenerHolder);
		if (availabilityHolder == null) {
			return;
		}
		FusedLocationProviderService service = this.serviceProvider.getService();
		// Same shape as the listener request, but the availability wrapper's binder goes in the
		// fifth argument and the listener slot is null.
		LocationRequestUpdateData updateData = new LocationRequestUpdateData(1, requestInternal, null, null, availabilityHolder.asBinder(), fusedLocationCallback != null ? fusedLocationCallback.asBinder() : null);
		service.setLocationSettings(updateData);
	}

	public final void setMockMode(boolean mock) throws RemoteException {
		this.serviceProvider.clear();
		// Forwards to setInstantEnabled on the service, then records the flag for resetMockMode.
		this.serviceProvider.getService().setInstantEnabled(mock);
		this.mockEnabled = mock;
	}

	public final LocationAvailability getLocationAvailability() throws RemoteException {
		this.serviceProvider.clear();
		// Sends this app's own package name.
		return this.serviceProvider.getService().getLocationAvailability(this.context.getPackageName());
	}

	/**
	 * Follows the same caching rules as getLocationCallbackHolder, applied to
	 * availabilityListeners.
	 */
	public final LocationAvailabilityHolder getAvailabilityHolder(ListenerHolder<LocationCallback> listenerHolder) {
		ListenerHolder.ListenerKey<LocationCallback> key = listenerHolder.getListenerKey();
		if (key == null) {
			return null;
		}
		LocationAvailabilityHolder locationAvailabilityHolder;
		synchronized (this.availabilityListeners) {
			locationAvailabilityHolder = this.availabilityListeners.get(key);
			if (locationAvailabilityHolder == null) {
				locationAvailabilityHolder = new LocationAvailabilityHolder(listenerHolder);
			}
			this.availabilityListeners.put(key, locationAvailabilityHolder);
		}
		return locationAvailabilityHolder;
	}

	public final void removeAvailabilityListener(ListenerHolder.ListenerKey<LocationCallback> key, FusedLocationCallback fusedLocationCallback) throws RemoteException {
		this.serviceProvider.clear();
		Preconditions.checkNotNull(key, "Invalid null listener key");
		synchronized (this.availabilityListeners) {
			LocationAvailabilityHolder remove = this.availabilityListeners.remove(key);
			if (remove != null) {
				remove.unregister();
				LocationRequestUpdateData updateData = LocationRequestUpdateData.forCallbackRemoval(remove, fusedLocationCallback);
				this.serviceProvider.getService().setLocationSettings(updateData);
			}
		}
	}

	/**
	 * Unlike the other operations, this does not call clear() first. Each map is drained in turn
	 * under its own lock: every cached wrapper is sent as a removal with no callback, and then the
	 * map is emptied. If a remote call throws, the loop stops and that map keeps its entries.
	 */
	public final void removeAllListeners() throws RemoteException {
		synchronized (this.locationListeners) {
			for (LocationCallbackHolder next : this.locationListeners.values()) {
				if (next != null) {
					this.serviceProvider.getService().setLocationSettings(LocationRequestUpdateData.forListenerRemoval(next, null));
				}
			}
			this.locationListeners.clear();
		}
		synchronized (this.availabilityListeners) {
			for (LocationAvailabilityHolder nextAvailability : this.availabilityListeners.values()) {
				if (nextAvailability != null) {
					this.serviceProvider.getService().setLocationSettings(LocationRequestUpdateData.forCallbackRemoval(nextAvailability, null));
				}
			}
			this.availabilityListeners.clear();
		}
		synchronized (this.orientationListeners) {
			for (DeviceOrientationListener nextOrientation : this.orientationListeners.values()) {
				if (nextOrientation != null) {
					// Orientation listeners are removed through the service's setMockMode, using
					// operation 2 and only the listener binder.
					this.serviceProvider.getService().setMockMode(new DeviceOrientationRequestUpdateData(2, null, nextOrientation.asBinder(), null));
				}
			}
			this.orientationListeners.clear();
		}
	}

	public final void resetMockMode() throws RemoteException {
		// Makes a remote call only if an earlier setMockMode(true) succeeded; otherwise it does
		// nothing.
		if (this.mockEnabled) {
			setMockMode(false);
		}
	}
}
