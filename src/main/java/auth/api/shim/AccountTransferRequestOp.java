/*
 * Runs a proxy request on the auth service, sending the stored ProxyRequest together with an
 * AuthResultCallback that sets this operation's result once the service replies.
 */
package auth.api.shim;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.common.api.GoogleApiClient;

public final class AccountTransferRequestOp extends AuthCallbackTask {
  public final ProxyRequest options;

  public AccountTransferRequestOp(AuthApiImpl api, final GoogleApiClient client,
                                  final ProxyRequest options) {
    super(client);
    // Sent unchanged in runWithService; AuthApiImpl checks it is not null before building this op.
    this.options = options;
  }

  @Override
  public final void runWithService(final Context context, final IAuthService service) throws RemoteException {
    service.registerCallbacksWithOptions(new AuthResultCallback(this), options);
  }
}
