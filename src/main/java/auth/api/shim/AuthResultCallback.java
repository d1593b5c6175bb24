package auth.api.shim;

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
  public final void onDataResult(ce.d_2 response) {
    request.a(new AuthResultHolder(response));
  }
}
