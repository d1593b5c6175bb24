package auth.api.shim;

import com.google.android.gms.auth.api.proxy.ProxyResponse;

/**
 * Hands the service response to the pending request as an {@link AuthResultHolder}.
 */
public final class AuthResultCallback extends NoOpAuthCallback {
  public final AccountTransferRequestOp request;

  public AuthResultCallback(AccountTransferRequestOp request) {
    this.request = request;
  }

  /**
   * Only a data result completes the request here.
   */
  @Override
  public final void onDataResult(ProxyResponse response) {
    request.setResult(new AuthResultHolder(response));
  }
}
