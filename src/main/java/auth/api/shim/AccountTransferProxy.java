package auth.api.shim;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import app.location.internal.ParcelUtils;
import app.location.internal.ServiceProxy;

/**
 * Client-side proxy for the remote account-transfer service that AccountTransferClient hands out
 * when the service lives in another process. Each call writes the callbacks binder, then the
 * request, under its transaction code: 5 send data, 6 retrieve data, 7 device metadata, 8 user
 * challenge, 9 notify completion.
 */
public final class AccountTransferProxy extends ServiceProxy implements AccountTransferService {
  public AccountTransferProxy(IBinder remote) {
    super(remote, "com.google.android.gms.auth.api.accounttransfer.internal.IAccountTransferService");
  }

  @Override
  public void startTransfer(AccountTransferCallbacks callbacks, com.google.android.gms.internal.auth.zzav request) throws RemoteException {
    send(9, callbacks, request);
  }

  @Override
  public void sendDeviceMetaData(AccountTransferCallbacks callbacks, DeviceMetaDataRequest request) throws RemoteException {
    send(7, callbacks, request);
  }

  @Override
  public void sendAccountData(AccountTransferCallbacks callbacks, com.google.android.gms.internal.auth.zzax request) throws RemoteException {
    send(6, callbacks, request);
  }

  @Override
  public void sendCheckpoint(AccountTransferCallbacks callbacks, com.google.android.gms.internal.auth.zzbb request) throws RemoteException {
    send(8, callbacks, request);
  }

  @Override
  public void requestStart(AccountTransferCallbacks callbacks, com.google.android.gms.internal.auth.zzaz request) throws RemoteException {
    send(5, callbacks, request);
  }

  private void send(int code, AccountTransferCallbacks callbacks, Parcelable request) throws RemoteException {
    Parcel data = obtainData();
    ParcelUtils.writeInterface(data, callbacks);
    ParcelUtils.writeParcelable(data, request);
    transact(code, data);
  }
}
