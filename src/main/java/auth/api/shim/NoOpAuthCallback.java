/*
 * Binder receiving side of IAuthCallbacks. dispatchTransaction unpacks transaction 1 into
 * onDataResult and transaction 2 into onMessage. Both handler bodies here are empty, so a subclass
 * overrides the ones it needs.
 */
package auth.api.shim;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.proxy.ProxyResponse;

import app.location.internal.ParcelUtils;
import wallet.RemoteBinder;

/**
 * Receiving side of IAuthCallbacks: transaction 1 carries a ProxyResponse, 2 a string. Each
 * handler does nothing unless a subclass overrides it.
 */
public class NoOpAuthCallback extends RemoteBinder implements IAuthCallbacks {
  public NoOpAuthCallback() {
    super("com.google.android.gms.auth.api.internal.IAuthCallbacks");
  }

  /**
   * Known codes get a no-exception reply header after the handler returns. Any other code returns
   * false and leaves reply untouched.
   */
  @Override
  public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case 1:
        onDataResult(ParcelUtils.readParcelable(data, ProxyResponse.CREATOR));
        break;
      case 2:
        onMessage(data.readString());
        break;
      default:
        return false;
    }
    reply.writeNoException();
    return true;
  }

  @Override
  public void onDataResult(ProxyResponse response) throws RemoteException {
  }

  @Override
  public void onMessage(String message) throws RemoteException {
  }
}
