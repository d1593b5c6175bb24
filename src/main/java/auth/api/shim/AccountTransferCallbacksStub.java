package auth.api.shim;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Dispatches incoming transactions to the {@link AccountTransferCallbacks} handlers.
 */
public abstract class AccountTransferCallbacksStub extends InterfaceStub implements AccountTransferCallbacks {

  public AccountTransferCallbacksStub() {
    super("com.google.android.gms.auth.api.accounttransfer.internal.IAccountTransferCallbacks");
  }

  /**
   * Codes outside 1 to 7 return false and call no handler; no handled case writes to reply.
   */
  @Override
  public final boolean dispatchCall(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case 1:
        onStatus(ParcelHelper.readTypedObject(data, Status.CREATOR));
        break;

      case 2:
        // The status is read before the response, matching the order in which they were written.
        final Status reqStatus = ParcelHelper.readTypedObject(data, Status.CREATOR);
        onStatusResult(reqStatus, ParcelHelper.readTypedObject(data, yd.y_2.CREATOR));
        break;

      case 3:
        final Status status = ParcelHelper.readTypedObject(data, Status.CREATOR);
        onDeviceMetaData(status, ParcelHelper.readTypedObject(data, yd.q_2.CREATOR));
        break;

      // Code 4 carries no payload.
      case 4:
        onComplete();
        break;

      case 5:
        onError(ParcelHelper.readTypedObject(data, Status.CREATOR));
        break;

      case 6:
        // A raw byte array that is not wrapped as a typed object.
        onBytesReceived(data.createByteArray());
        break;

      case 7:
        onAccountData(ParcelHelper.readTypedObject(data, yd.e_2.CREATOR));
        break;

      default:
        return false;
    }
    return true;
  }
}
