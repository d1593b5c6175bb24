/*
 * API call task that asks the connected client to request updates for a PendingIntent with the
 * given timeMillis value, then reports success.
 */
package app.location.internal;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.api.GoogleApiClient;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class LocationIntentTask extends LocationTaskBase {
	public final long timeMillis;
	public final PendingIntent pendingIntent;

	public LocationIntentTask(FusedLocationApiImpl fusedLocationApiImpl, GoogleApiClient client, long timeMillis, PendingIntent pendingIntent) {
		super(client);
		this.timeMillis = timeMillis;
		this.pendingIntent = pendingIntent;
	}

	@Override
	public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
		((RemoteViewsParcel) anyClient).requestIntentUpdates(this.timeMillis, this.pendingIntent);
		// Reached only if the remote call did not throw, so success is set only after the request
		// went through.
		setResult(Status.RESULT_SUCCESS);
	}
}
