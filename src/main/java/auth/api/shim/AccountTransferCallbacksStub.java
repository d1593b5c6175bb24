/*
 * Turns incoming account-transfer callback transactions into calls on the AccountTransferCallbacks
 * handlers, reading each argument from the data parcel in the order the handler takes it. Codes 1
 * to 7 each reach exactly one handler and then return true; any other code returns false with
 * nothing read. No case writes to reply.
 */
package auth.api.shim;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.common.api.Status;

import app.location.internal.ParcelUtils;
import wallet.RemoteBinder;

/**
 * Dispatches incoming transactions to the {@link AccountTransferCallbacks} handlers.
 */
public abstract class AccountTransferCallbacksStub extends RemoteBinder implements AccountTransferCallbacks {

  public AccountTransferCallbacksStub() {
    // Passes the IAccountTransferCallbacks interface name to RemoteBinder, so this stub answers
    // under that descriptor.
    super("com.google.android.gms.auth.api.accounttransfer.internal.IAccountTransferCallbacks");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case 1:
        onStatus(ParcelUtils.readParcelable(data, Status.CREATOR));
        break;

      case 2:
        // The Status must be read before the response parcelable because the two sit in the parcel
        // in that order; swapping the reads would misparse both.
        final Status reqStatus = ParcelUtils.readParcelable(data, Status.CREATOR);
        onStatusResult(reqStatus, ParcelUtils.readParcelable(data, com.google.android.gms.auth.api.accounttransfer.zzw.CREATOR));
        break;

      case 3:
        // Same order rule as case 2: the status comes first, then the metadata parcel.
        final Status status = ParcelUtils.readParcelable(data, Status.CREATOR);
        onDeviceMetaData(status, ParcelUtils.readParcelable(data, com.google.android.gms.auth.api.accounttransfer.zzo.CREATOR));
        break;

      case 4:
        onComplete();
        break;

      case 5:
        onError(ParcelUtils.readParcelable(data, Status.CREATOR));
        break;

      case 6:
        // The bytes arrive as a plain byte array read with Parcel.createByteArray, not as a
        // parcelable.
        onBytesReceived(data.createByteArray());
        break;

      case 7:
        onAccountData(ParcelUtils.readParcelable(data, DeviceMetaData.CREATOR));
        break;

      default:
        return false;
    }
    return true;
  }
}
