package app.location.internal;

import android.os.DeadObjectException;
import android.os.IInterface;

public final class LocationServiceConnector implements ServiceProvider {
	public final LocationServiceClient service;

	public LocationServiceConnector(LocationServiceClient service) {
		this.service = service;
	}

	@Override
	public final void clear() {
		LocationServiceClient.checkConnected(service);
	}

	@Override
	public final IInterface getService() throws DeadObjectException {
		return service.M();
	}
}
