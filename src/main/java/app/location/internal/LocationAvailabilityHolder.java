package app.location.internal;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import location.internal.q_2;
import location.internal.r0_2;

/**
 * Binder receiver for results and availability. Each event is wrapped in a notifier and passed to
 * the listener holder for delivery.
 */
public final class LocationAvailabilityHolder extends r0_2 {
	public final com.google.android.gms.common.api.internal.f_2<q_2> listenerHolder;

	public LocationAvailabilityHolder(com.google.android.gms.common.api.internal.f_2<q_2> holder) {
		this.listenerHolder = holder;
	}

	/**
	 * Called by LocationClient right after this holder leaves its map.
	 */
	public final synchronized void unregister() {
		this.listenerHolder.a();
	}

	@Override
	public final void k6(LocationResult locationResult) {
		this.listenerHolder.d(new LocationResultNotifier(this, locationResult));
	}

	@Override
	public final void f5(LocationAvailability locationAvailability) {
		this.listenerHolder.d(new LocationAvailabilityNotifier(this, locationAvailability));
	}
}
