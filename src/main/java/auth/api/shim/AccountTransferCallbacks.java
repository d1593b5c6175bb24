package auth.api.shim;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.common.api.Status;

/**
 * Reply handlers for account transfer; AccountTransferCallbacksStub maps transaction codes 1 to 7
 * onto these methods. The two parcels that play-services-auth-base keeps under obfuscated names
 * (its accounttransfer.zzo and zzw, read in the library's own callbacks stub under codes 3 and 2)
 * are named as such.
 */
public interface AccountTransferCallbacks extends IInterface {
  void onAccountData(DeviceMetaData accountData) throws RemoteException;

  void onDeviceMetaData(Status status, com.google.android.gms.auth.api.accounttransfer.zzo metaData) throws RemoteException;

  void onBytesReceived(byte[] bytes) throws RemoteException;

  void onStatusResult(Status status, com.google.android.gms.auth.api.accounttransfer.zzw sendCommandResponse) throws RemoteException;

  void onStatus(Status status) throws RemoteException;

  void onError(Status status) throws RemoteException;

  void onComplete() throws RemoteException;
}
