/*
 * Binder-side LocationCallbackStub that forwards each incoming location result and availability
 * change to the app's LocationCallback through a ListenerHolder, wrapping each one in a notifier.
 * LocationClient keeps one instance per listener key and calls unregister when the listener is
 * removed.
 */
package app.location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import location.internal.LocationCallback;
import location.internal.LocationCallbackStub;

public final class LocationAvailabilityHolder extends LocationCallbackStub {
	public final ListenerHolder<LocationCallback> listenerHolder;

	public LocationAvailabilityHolder(ListenerHolder<LocationCallback> holder) {
		this.listenerHolder = holder;
	}

	/**
	 * Clearing the holder drops its listener, so later notifications have no target.
	 */
	public final synchronized void unregister() {
		this.listenerHolder.clear();
	}

	@Override
	public final void onLocationResult(LocationResult locationResult) {
		this.listenerHolder.notifyListener(new LocationResultNotifier(this, locationResult));
	}

	@Override
	public final void onLocationAvailability(LocationAvailability locationAvailability) {
		this.listenerHolder.notifyListener(new LocationAvailabilityNotifier(this, locationAvailability));
	}
}
