package auth.api.shim;

import com.google.android.gms.common.api.Status;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class AuthStringResult implements ce.b_2.b_3 {
  public String token;
  public Status status;

  /**
   * There is one constructor per outcome: with a token, the status is Status.j; with a status, the
   * token stays null.
   */
  public AuthStringResult(@Nonnull final String token) {
    this.token = ne.y_2.l(token);
    this.status = Status.j;
  }

  public AuthStringResult(@Nonnull final Status status) {
    this.status = ne.y_2.l(status);
  }

  @Override
  @Nullable
  public final String a3() {
    return token;
  }

  @Override
  @Nullable
  public final Status getStatus() {
    return status;
  }
}
