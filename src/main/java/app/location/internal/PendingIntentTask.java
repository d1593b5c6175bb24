package app.location.internal;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Task that stops updates for one PendingIntent.
 */
public final class PendingIntentTask extends LocationTaskBase {
	public final PendingIntent pendingIntent;

	public PendingIntentTask(FusedLocationApiImpl fusedLocationApiImpl, com.google.android.gms.common.api.c_2 client, PendingIntent pendingIntent) {
		super(client);
		this.pendingIntent = pendingIntent;
	}

	@Override
	public final void w(com.google.android.gms.common.api.a_2.b_2 anyClient) throws RemoteException {
		((RemoteViewsParcel) anyClient).removeIntentUpdates(this.pendingIntent);
		// Success is reported only after the remote call returns. A RemoteException leaves w()
		// before a() runs.
		a(Status.j);
	}
}
