package app.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.fitness.data.BleDevice;
import com.google.android.gms.internal.fitness.d2_2;

/**
 * Sends calls over the binder under the IBleScanCallback descriptor. That string must match the
 * one StopBleScanRequest queries.
 */
public final class BleScanCallbackProxy extends com.google.android.gms.internal.fitness.b0_2 implements BleScanCallback {
    public BleScanCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.fitness.request.IBleScanCallback");
    }

    @Override
    public final void onScanEnded() throws RemoteException {
        Parcel data = E();
        U(2, data);
    }

    @Override
    public final void onDeviceFound(BleDevice bleDevice) throws RemoteException {
        Parcel data = E();
        d2_2.b(data, bleDevice);
        U(1, data);
    }
}
