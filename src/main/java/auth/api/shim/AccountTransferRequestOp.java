package auth.api.shim;

import android.content.Context;
import android.os.RemoteException;

/**
 * Sends the stored options with transaction 1; the answer comes back through AuthResultCallback,
 * which completes this op.
 */
public final class AccountTransferRequestOp extends AuthCallbackTask {
  public final ce.c_2 options;

  public AccountTransferRequestOp(AuthApiImpl api, final com.google.android.gms.common.api.c_2 client,
                                  final ce.c_2 options) {
    super(client);
    this.options = options;
  }

  @Override
  public final void runWithService(final Context context, final IAuthService service) throws RemoteException {
    service.registerCallbacksWithOptions(new AuthResultCallback(this), options);
  }
}
