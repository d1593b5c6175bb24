package auth.api.shim;

import com.google.android.gms.common.api.Status;

/**
 * Holds either a response or a status; the status-only constructor leaves accountResult null, so
 * C3 returns null for failures.
 */
public final class AuthResultHolder implements ce.b_2.a_2 {
  public ce.d_2 accountResult;
  public Status status;

  public AuthResultHolder(final ce.d_2 accountResult) {
    this.accountResult = accountResult;
    this.status = Status.j;
  }

  public AuthResultHolder(final Status status) {
    this.status = status;
  }

  @Override
  public final ce.d_2 C3() {
    return accountResult;
  }

  @Override
  public final Status getStatus() {
    return status;
  }
}
