/*
 * Binder stub that receives settings results from the service. It handles only transaction code 1,
 * reading a LocationSettingsResult from the data parcel and passing it to onResult.
 */
package app.location.internal;

import wallet.RemoteBinder;

import android.os.Parcel;
import android.os.RemoteException;

import location.internal.LocationSettingsResult;

public abstract class SettingsCallbackStub extends RemoteBinder implements LocationAvailabilityCallback {
	public SettingsCallbackStub() {
		super("com.google.android.gms.location.internal.ISettingsCallbacks");
	}

	@Override
	public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		// Any other code returns false, marking the transaction as not handled; the reply parcel
		// is never written.
		if (code != 1) {
			return false;
		}
		onResult(ParcelUtils.createParcelable(data, LocationSettingsResult.CREATOR));
		return true;
	}
}
