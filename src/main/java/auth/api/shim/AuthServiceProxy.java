package auth.api.shim;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.proxy.ProxyRequest;

import app.location.internal.ParcelUtils;
import app.location.internal.ServiceProxy;

/**
 * Client-side proxy for the remote auth service; each method fills a request parcel and sends it
 * under a fixed transaction code, 1 or 3.
 */
public final class AuthServiceProxy extends ServiceProxy implements IAuthService {
  public AuthServiceProxy(IBinder remote) {
    // The descriptor handed to the base must stay identical to the remote interface's name.
    super(remote, "com.google.android.gms.auth.api.internal.IAuthService");
  }

  /**
   * Sends transaction 3, carrying only the callback.
   *
   * @param callback receives the answer of the remote auth service
   */
  @Override
  public final void registerCallbacks(IAuthCallbacks callback) throws RemoteException {
    Parcel data = obtainData();
    ParcelUtils.writeInterface(data, callback);

    transact(3, data);
  }

  /**
   * Sends transaction 1, carrying the callback and the request options.
   *
   * @param callback receives the answer of the remote auth service
   * @param options  written into the request parcel
   */
  @Override
  public final void registerCallbacksWithOptions(IAuthCallbacks callback, ProxyRequest options) throws RemoteException {
    Parcel data = obtainData();
    ParcelUtils.writeInterface(data, callback);
    // The callback is written before the options, and the remote side reads them in that order, so
    // swapping the two changes the request.
    ParcelUtils.writeParcelable(data, options);

    transact(1, data);
  }
}
