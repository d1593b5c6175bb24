/*
 * Adapts a RemoteViewsParcel to ServiceProvider. clear() runs its static connection check, and
 * getService() returns its remote interface.
 */
package app.location.internal;

import android.os.DeadObjectException;
import android.os.IInterface;

public final class LocationServiceConnector implements ServiceProvider {
	public final RemoteViewsParcel service;

	public LocationServiceConnector(RemoteViewsParcel service) {
		this.service = service;
	}

	@Override
	public final void clear() {
		RemoteViewsParcel.checkConnected(service);
	}

	@Override
	public final IInterface getService() throws DeadObjectException {
		// Passes on any DeadObjectException thrown by the underlying service.
		return service.getService();
	}
}
