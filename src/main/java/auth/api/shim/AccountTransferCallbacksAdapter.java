/*
 * Subclasses may override onAccountData, onBytesReceived, onError and onComplete, while
 * onDeviceMetaData, onStatusResult and onStatus are final. Those three therefore always throw, so
 * transactions 1, 2 and 3 routed through AccountTransferCallbacksStub end in
 * UnsupportedOperationException for any subclass.
 */
package auth.api.shim;

import android.os.RemoteException;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.common.api.Status;

/**
 * Callbacks base in which every handler throws {@link UnsupportedOperationException}.
 */
public class AccountTransferCallbacksAdapter extends AccountTransferCallbacksStub {
  @Override
  public void onAccountData(DeviceMetaData accountData) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void onDeviceMetaData(Status status, com.google.android.gms.auth.api.accounttransfer.zzo metaData) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onBytesReceived(byte[] bytes) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void onStatusResult(Status status, com.google.android.gms.auth.api.accounttransfer.zzw response) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void onStatus(Status status) throws RemoteException {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onError(Status status) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onComplete() {
    throw new UnsupportedOperationException();
  }
}
