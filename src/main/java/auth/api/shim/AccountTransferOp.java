/*
 * Runs the header request on the auth service by registering an AuthStringCallback that sets this
 * operation's result when the service answers.
 */
package auth.api.shim;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;

public final class AccountTransferOp extends AuthStatusCallbackTask {

  public AccountTransferOp(AuthApiImpl authApi, final GoogleApiClient client) {
    super(client);
  }

  @Override
  public final void runWithService(Context context, IAuthService service) throws RemoteException {
    service.registerCallbacks(new AuthStringCallback(this));
  }
}
