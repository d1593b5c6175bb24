package auth.api.shim;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Remote account-transfer operations; each call takes the callbacks object that receives the reply
 * and a request parcelable.
 */
public interface AccountTransferService extends IInterface {
  void startTransfer(AccountTransferCallbacks callbacks, NotifyCompletionRequest request) throws RemoteException;

  void sendDeviceMetaData(AccountTransferCallbacks callbacks, DeviceMetaDataRequest request) throws RemoteException;

  void sendAccountData(AccountTransferCallbacks callbacks, RetrieveDataRequest request) throws RemoteException;

  void sendCheckpoint(AccountTransferCallbacks callbacks, UserChallengeRequest request) throws RemoteException;

  void requestStart(AccountTransferCallbacks callbacks, SendDataRequest request) throws RemoteException;
}
