package auth.api.shim;

import com.google.android.gms.auth.api.proxy.ProxyApi;
import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.api.Status;

/**
 * Holds either a response or a status; the status-only constructor leaves accountResult null, so
 * getResponse returns null for failures.
 */
public final class AuthResultHolder implements ProxyApi.ProxyResult {
  public ProxyResponse accountResult;
  public Status status;

  public AuthResultHolder(final ProxyResponse accountResult) {
    this.accountResult = accountResult;
    this.status = Status.RESULT_SUCCESS;
  }

  public AuthResultHolder(final Status status) {
    this.status = status;
  }

  @Override
  public final ProxyResponse getResponse() {
    return accountResult;
  }

  @Override
  public final Status getStatus() {
    return status;
  }
}
