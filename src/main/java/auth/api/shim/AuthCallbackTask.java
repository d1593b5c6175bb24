package auth.api.shim;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Base for auth service calls whose failed result is an {@link AuthResultHolder}.
 */
public abstract class AuthCallbackTask extends com.google.android.gms.common.api.internal.b_2.a_2 {

  public AuthCallbackTask(com.google.android.gms.common.api.c_2 client) {
    super(xd.b_2.c, client);
  }

  @Override
  public void w(com.google.android.gms.common.api.a_2.b_2 anyClient) throws RemoteException {
    // The cast throws ClassCastException if the client passed in is not an AuthClient.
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
   * The failure result carries only the status, so its accountResult stays null.
   */
  @Override
  public je.n_2 k(final Status status) {
    return new AuthResultHolder(status);
  }
}
