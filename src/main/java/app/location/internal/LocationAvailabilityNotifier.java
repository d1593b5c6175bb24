/*
 * Notifier that delivers a single LocationAvailability value to a LocationCallback when
 * ListenerHolder runs it.
 */
package app.location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;

import com.google.android.gms.location.LocationAvailability;

import location.internal.LocationCallback;

public final class LocationAvailabilityNotifier implements ListenerHolder.Notifier {
	public final LocationAvailability availability;

	/**
	 * The holder argument is not kept; only the availability value is stored.
	 */
	public LocationAvailabilityNotifier(LocationAvailabilityHolder holder, LocationAvailability availability) {
		this.availability = availability;
	}

	/**
	 * The listener must be a LocationCallback. Any other type throws ClassCastException.
	 */
	@Override
	public final void notifyListener(Object listener) {
		((LocationCallback) listener).onLocationAvailability(this.availability);
	}

	/**
	 * A failed delivery is ignored, with nothing retried or recorded.
	 */
	@Override
	public final void onNotifyListenerFailed() {
	}
}
