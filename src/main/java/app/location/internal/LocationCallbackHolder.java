/*
 * Binder-side LocationListenerStub that passes each location update to the app's LocationListener
 * through a ListenerHolder and a LocationChangedNotifier. LocationClient caches one instance per
 * listener key.
 */
package app.location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;

import android.location.Location;

import location.internal.LocationListener;
import location.internal.LocationListenerStub;

public final class LocationCallbackHolder extends LocationListenerStub {
	public final ListenerHolder<LocationListener> listenerHolder;

	public LocationCallbackHolder(ListenerHolder<LocationListener> holder) {
		this.listenerHolder = holder;
	}

	/**
	 * This method and unregister both lock the holder, so a clear cannot run in the middle of a
	 * delivery.
	 */
	@Override
	public final synchronized void onLocationChanged(Location location) {
		this.listenerHolder.notifyListener(new LocationChangedNotifier(this, location));
	}

	public final synchronized void unregister() {
		this.listenerHolder.clear();
	}
}
