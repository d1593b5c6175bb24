package auth.api.shim;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Remote account-transfer operations; each call takes the callbacks object that receives the reply
 * and a request parcelable. Apart from DeviceMetaDataRequest, the request parcels are those of
 * play-services-auth-base, which has them only under obfuscated names: zzav (account type and
 * completion status), zzax (account type), zzbb (account type and challenge PendingIntent) and
 * zzaz (account type and data bytes); AccountTransferProxy sends them.
 */
public interface AccountTransferService extends IInterface {
  void startTransfer(AccountTransferCallbacks callbacks, com.google.android.gms.internal.auth.zzav request) throws RemoteException;

  void sendDeviceMetaData(AccountTransferCallbacks callbacks, DeviceMetaDataRequest request) throws RemoteException;

  void sendAccountData(AccountTransferCallbacks callbacks, com.google.android.gms.internal.auth.zzax request) throws RemoteException;

  void sendCheckpoint(AccountTransferCallbacks callbacks, com.google.android.gms.internal.auth.zzbb request) throws RemoteException;

  void requestStart(AccountTransferCallbacks callbacks, com.google.android.gms.internal.auth.zzaz request) throws RemoteException;
}
