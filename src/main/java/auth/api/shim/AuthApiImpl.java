package auth.api.shim;

import com.google.android.gms.auth.api.proxy.ProxyApi;
import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.internal.Preconditions;

public final class AuthApiImpl implements ProxyApi {
  /**
   * @param client  used to run the request
   * @param options sent with the request
   * @return the pending result of the request
   */
  @Override
  public final PendingResult<ProxyApi.ProxyResult> performProxyRequest(GoogleApiClient client, final ProxyRequest options) {
    Preconditions.checkNotNull(client);
    Preconditions.checkNotNull(options);

    // The op keeps the options and sends them with transaction 1 when it runs.
    return client.execute(new AccountTransferRequestOp(this, client, options));
  }

  /**
   * @param client used to run the request
   * @return the pending result of the request
   */
  @Override
  public final PendingResult<ProxyApi.SpatulaHeaderResult> getSpatulaHeader(GoogleApiClient client) {
    Preconditions.checkNotNull(client);

    // This request carries only a callback and is sent as transaction 3.
    return client.execute(new AccountTransferOp(this, client));
  }
}
