/*
 * Client-side stub that turns each BleScanCallback call into a binder transaction on the wrapped
 * IBinder, under the descriptor handed to ServiceProxy.
 */
package app.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.fitness.data.BleDevice;

import app.location.internal.ParcelUtils;
import app.location.internal.ServiceProxy;

public final class BleScanCallbackProxy extends ServiceProxy implements BleScanCallback {
    public BleScanCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.fitness.request.IBleScanCallback");
    }

    @Override
    public final void onScanEnded() throws RemoteException {
        Parcel data = obtainData();
        // The receiving side dispatches on this transaction code, so it must stay paired with this
        // method.
        transact(2, data);
    }

    @Override
    public final void onDeviceFound(BleDevice bleDevice) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, bleDevice);
        transact(1, data);
    }
}
