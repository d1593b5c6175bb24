package auth.api.shim;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.proxy.ProxyRequest;

/**
 * The remote auth proxy service as its callers here use it (AuthServiceProxy sends these as
 * transactions 3 and 1); the answer comes back through the given IAuthCallbacks.
 */
public interface IAuthService extends IInterface {
  void registerCallbacks(IAuthCallbacks callback) throws RemoteException;

  void registerCallbacksWithOptions(IAuthCallbacks callback, ProxyRequest options) throws RemoteException;
}
