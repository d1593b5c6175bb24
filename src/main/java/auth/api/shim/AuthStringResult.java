package auth.api.shim;

import com.google.android.gms.auth.api.proxy.ProxyApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class AuthStringResult implements ProxyApi.SpatulaHeaderResult {
  public String token;
  public Status status;

  /**
   * There is one constructor per outcome: with a token, the status is Status.RESULT_SUCCESS; with a status, the
   * token stays null.
   */
  public AuthStringResult(@Nonnull final String token) {
    this.token = Preconditions.checkNotNull(token);
    this.status = Status.RESULT_SUCCESS;
  }

  public AuthStringResult(@Nonnull final Status status) {
    this.status = Preconditions.checkNotNull(status);
  }

  @Override
  @Nullable
  public final String getSpatulaHeader() {
    return token;
  }

  @Override
  @Nullable
  public final Status getStatus() {
    return status;
  }
}
