/*
 * Notifier that hands one LocationResult to a LocationCallback when ListenerHolder runs it.
 */
package app.location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;

import com.google.android.gms.location.LocationResult;

import location.internal.LocationCallback;

public final class LocationResultNotifier implements ListenerHolder.Notifier {
	public final LocationResult result;

	/**
	 * Only the result is stored; the holder argument is not kept.
	 */
	public LocationResultNotifier(LocationAvailabilityHolder holder, LocationResult result) {
		this.result = result;
	}

	/**
	 * The listener must be a LocationCallback. Any other type throws ClassCastException.
	 */
	@Override
	public final void notifyListener(Object listener) {
		((LocationCallback) listener).onLocationResult(this.result);
	}

	/**
	 * Delivery failures are ignored.
	 */
	@Override
	public final void onNotifyListenerFailed() {
	}
}
