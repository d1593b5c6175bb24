/*
 * Sends sign-in service calls over a binder. Each method obtains a data parcel, writes its
 * arguments in a fixed order and transacts with its own code: 7 for setMode, 9 for
 * authorizeAccount and 12 for signIn.
 */
package signin.internal;

import app.location.internal.ServiceProxy;

import app.location.internal.ParcelUtils;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.IAccountAccessor;

public final class SignInServiceProxy extends ServiceProxy implements IInterface {

  public final void setMode(int switchConfiguration) throws RemoteException {
    Parcel data = obtainData();
    data.writeInt(switchConfiguration);

    transact(7, data);
  }

  public final void authorizeAccount(IAccountAccessor account, int value, boolean flag) throws RemoteException {
    Parcel data = obtainData();
    ParcelUtils.writeInterface(data, account);
    data.writeInt(value);
    // The boolean goes through ParcelUtils after the int; this order of account binder, int and
    // boolean is what the service reads.
    ParcelUtils.writeBoolean(data, flag);

    transact(9, data);
  }

  public final void signIn(final SignInRequest request, final SignInCallbacks callback) throws RemoteException {
    Parcel data = obtainData();
    ParcelUtils.writeParcelable(data, request);
    // The request comes before the callback binder in the parcel; swapping the two writes would
    // change what the service reads for transaction 12.
    ParcelUtils.writeInterface(data, callback);

    transact(12, data);
  }

  public SignInServiceProxy(IBinder remote) {
    super(remote, "com.google.android.gms.signin.internal.ISignInService");
  }
}
