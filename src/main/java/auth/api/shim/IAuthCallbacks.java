package auth.api.shim;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.proxy.ProxyResponse;

/**
 * Answers of the auth proxy service: a proxy response, or a string (the header asked for through
 * IAuthService.registerCallbacks). NoOpAuthCallback receives them.
 */
public interface IAuthCallbacks extends IInterface {
  void onDataResult(ProxyResponse response) throws RemoteException;

  void onMessage(String message) throws RemoteException;
}
