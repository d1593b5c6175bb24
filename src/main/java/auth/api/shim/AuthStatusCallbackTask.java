package auth.api.shim;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Same as AuthCallbackTask, except that a failure is reported as an AuthStringResult holding only
 * the status.
 */
public abstract class AuthStatusCallbackTask extends com.google.android.gms.common.api.internal.b_2.a_2 {

  public AuthStatusCallbackTask(com.google.android.gms.common.api.c_2 client) {
    super(xd.b_2.c, client);
  }

  @Override
  public void w(com.google.android.gms.common.api.a_2.b_2 anyClient) throws RemoteException {
    final ne.e_2 client = (AuthClient) anyClient;

    runWithService(client.G(), (IAuthService) client.M());
  }

  /**
   * Issues the remote call on the connected service.
   *
   * @param context of the connected client
   * @param service the bound auth service
   */
  public abstract void runWithService(Context context, IAuthService service) throws RemoteException;

  /**
   * AuthStringCallback also calls this, with status 3006, when no string arrives.
   */
  public static ce.b_2.b_3 failedResult(Status status) {
    return new AuthStringResult(status);
  }

  @Override
  public je.n_2 k(final Status status) {
    return failedResult(status);
  }
}
