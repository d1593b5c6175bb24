package auth.api.shim;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Reply handlers for account transfer; AccountTransferCallbacksStub maps transaction codes 1 to 7
 * onto these methods.
 */
public interface AccountTransferCallbacks extends IInterface {
  void onAccountData(yd.e_2 accountData) throws RemoteException;

  void onDeviceMetaData(Status status, yd.q_2 metaData) throws RemoteException;

  void onBytesReceived(byte[] bytes) throws RemoteException;

  void onStatusResult(Status status, yd.y_2 sendCommandResponse) throws RemoteException;

  void onStatus(Status status) throws RemoteException;

  void onError(Status status) throws RemoteException;

  void onComplete() throws RemoteException;
}
