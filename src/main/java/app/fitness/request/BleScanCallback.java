/*
 * Binder callback contract for a BLE scan: one call per device found, and one when the scan ends.
 */
package app.fitness.request;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.fitness.data.BleDevice;

public interface BleScanCallback extends IInterface {
    void onDeviceFound(BleDevice bleDevice) throws RemoteException;

    void onScanEnded() throws RemoteException;
}
