package app.location.internal;

import com.google.android.gms.location.LocationAvailability;

import location.internal.q_2;

/**
 * Delivers one LocationAvailability to a listener through the listener holder.
 */
public final class LocationAvailabilityNotifier implements com.google.android.gms.common.api.internal.f_2.b_2 {
	public final LocationAvailability availability;

	public LocationAvailabilityNotifier(LocationAvailabilityHolder holder, LocationAvailability availability) {
		this.availability = availability;
	}

	/**
	 * The listener must be a q_2. Any other type throws ClassCastException.
	 */
	@Override
	public final void a(Object listener) {
		((q_2) listener).onLocationAvailability(this.availability);
	}

	@Override
	public final void b() {
	}
}
