package app.location.internal;

import android.location.Location;

import location.internal.r_2;

/**
 * Delivers one Location to a listener through the listener holder.
 */
public final class LocationChangedNotifier implements com.google.android.gms.common.api.internal.f_2.b_2 {
	public final Location location;

	/**
	 * The listener must be an r_2. Any other type throws ClassCastException.
	 */
	@Override
	public final void a(Object listener) {
		((r_2) listener).onLocationChanged(this.location);
	}

	public LocationChangedNotifier(LocationCallbackHolder holder, Location location) {
		this.location = location;
	}

	@Override
	public final void b() {
	}
}
