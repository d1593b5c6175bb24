package auth.api.shim;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.proxy.ProxyApi;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * Base for auth service calls whose failed result is an {@link AuthResultHolder}.
 */
public abstract class AuthCallbackTask extends BaseImplementation.ApiMethodImpl<ProxyApi.ProxyResult, Api.AnyClient> {

  public AuthCallbackTask(GoogleApiClient client) {
    super(Auth.PROXY_API, client);
  }

  @Override
  protected void doExecute(Api.AnyClient anyClient) throws RemoteException {
    // The cast throws ClassCastException if the client passed in is not an AuthClient.
    final BaseGmsClient<?> client = (AuthClient) anyClient;

    runWithService(client.getContext(), (IAuthService) client.getService());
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
  protected ProxyApi.ProxyResult createFailedResult(final Status status) {
    return new AuthResultHolder(status);
  }
}
