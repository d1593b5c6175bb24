/*
 * API call task that asks the connected client to remove updates delivered to a PendingIntent,
 * then reports success.
 */
package app.location.internal;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.api.GoogleApiClient;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class PendingIntentTask extends LocationTaskBase {
	public final PendingIntent pendingIntent;

	public PendingIntentTask(FusedLocationApiImpl fusedLocationApiImpl, GoogleApiClient client, PendingIntent pendingIntent) {
		super(client);
		this.pendingIntent = pendingIntent;
	}

	@Override
	public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
		((RemoteViewsParcel) anyClient).removeIntentUpdates(this.pendingIntent);
		// Success is set only when the removal call returned without throwing.
		setResult(Status.RESULT_SUCCESS);
	}
}
