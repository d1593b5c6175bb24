package app.location.internal;

import android.location.Location;

import location.internal.r_2;
import location.internal.w0_2;

/**
 * Binder receiver for location changes. Each fix is wrapped in a LocationChangedNotifier and
 * passed to the listener holder.
 */
public final class LocationCallbackHolder extends w0_2 {
	public final com.google.android.gms.common.api.internal.f_2<r_2> listenerHolder;

	public LocationCallbackHolder(com.google.android.gms.common.api.internal.f_2<r_2> holder) {
		this.listenerHolder = holder;
	}

	/**
	 * Delivery and unregister share this holder's lock, so they never run at the same time.
	 */
	@Override
	public final synchronized void B(Location location) {
		this.listenerHolder.d(new LocationChangedNotifier(this, location));
	}

	public final synchronized void unregister() {
		this.listenerHolder.a();
	}
}
