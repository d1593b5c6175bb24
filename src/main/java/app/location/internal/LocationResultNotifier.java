package app.location.internal;

import com.google.android.gms.location.LocationResult;

import location.internal.q_2;

/**
 * Delivers one LocationResult to a listener through the listener holder.
 */
public final class LocationResultNotifier implements com.google.android.gms.common.api.internal.f_2.b_2 {
	public final LocationResult result;

	public LocationResultNotifier(LocationAvailabilityHolder holder, LocationResult result) {
		this.result = result;
	}

	/**
	 * The listener must be a q_2. Any other type throws ClassCastException.
	 */
	@Override
	public final void a(Object listener) {
		((q_2) listener).onLocationResult(this.result);
	}

	@Override
	public final void b() {
	}
}
