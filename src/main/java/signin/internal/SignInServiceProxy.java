package signin.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ne.p_2;

/**
 * Proxy for the remote sign-in service; the methods send transactions 7, 9 and 12.
 */
public final class SignInServiceProxy extends rf.a_2 implements IInterface {

  public final void setMode(int switchConfiguration) throws RemoteException {
    Parcel data = E();
    data.writeInt(switchConfiguration);

    U(7, data);
  }

  public final void authorizeAccount(p_2 account, int value, boolean flag) throws RemoteException {
    Parcel data = E();
    // Written in the order account, int, flag, and the remote side must read them in that order.
    rf.c_2.e(data, account);
    data.writeInt(value);
    rf.c_2.c(data, flag);

    U(9, data);
  }

  public final void signIn(final SignInRequest request, final SignInCallbacks callback) throws RemoteException {
    Parcel data = E();
    // The request comes before the callback in the parcel.
    rf.c_2.d(data, request);
    rf.c_2.e(data, callback);

    U(12, data);
  }

  public SignInServiceProxy(IBinder remote) {
    super(remote, "com.google.android.gms.signin.internal.ISignInService");
  }
}
