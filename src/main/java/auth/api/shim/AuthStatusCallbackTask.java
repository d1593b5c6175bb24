/*
 * Base for proxy API calls whose result is a SpatulaHeaderResult. doExecute takes the connected
 * AuthClient, gets its bound IAuthService and hands the context and service to runWithService,
 * which each subclass implements to send its remote call. Failed results are an AuthStringResult
 * that holds only a status.
 */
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

public abstract class AuthStatusCallbackTask extends BaseImplementation.ApiMethodImpl<ProxyApi.SpatulaHeaderResult, Api.AnyClient> {

  public AuthStatusCallbackTask(GoogleApiClient client) {
    super(Auth.PROXY_API, client);
  }

  @Override
  protected void doExecute(Api.AnyClient anyClient) throws RemoteException {
    // The cast assumes the client built for Auth.PROXY_API is an AuthClient; any other client type
    // throws ClassCastException here.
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
   * Static so AuthStringCallback can build the same failure shape, which it uses with status 3006
   * when no string arrives.
   */
  public static ProxyApi.SpatulaHeaderResult failedResult(Status status) {
    return new AuthStringResult(status);
  }

  @Override
  protected ProxyApi.SpatulaHeaderResult createFailedResult(final Status status) {
    return failedResult(status);
  }
}
