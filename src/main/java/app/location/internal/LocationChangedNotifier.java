/*
 * Notifier that carries one Location to a LocationListener when ListenerHolder runs it.
 */
package app.location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;

import android.location.Location;

import location.internal.LocationListener;

public final class LocationChangedNotifier implements ListenerHolder.Notifier {
	public final Location location;

	/**
	 * The listener must be an LocationListener. Any other type throws ClassCastException.
	 */
	@Override
	public final void notifyListener(Object listener) {
		((LocationListener) listener).onLocationChanged(this.location);
	}

	/**
	 * The holder argument is not stored.
	 */
	public LocationChangedNotifier(LocationCallbackHolder holder, Location location) {
		this.location = location;
	}

	/**
	 * Delivery failures are ignored.
	 */
	@Override
	public final void onNotifyListenerFailed() {
	}
}
