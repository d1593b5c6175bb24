package auth.api.shim;

import com.google.android.gms.common.api.Status;

/**
 * Hands the received string to the pending request, or a 3006 status when none arrived.
 */
public final class AuthStringCallback extends NoOpAuthCallback {
  public final AccountTransferOp owner;

  public AuthStringCallback(AccountTransferOp owner) {
    this.owner = owner;
  }

  @Override
  public final void onMessage(String accountName) {
    // A null string becomes a failed result with status code 3006, not an AuthStringResult holding
    // null.
    if (accountName != null) {
      owner.setResult(new AuthStringResult(accountName));
      return;
    }

    owner.setResult(AuthStatusCallbackTask.failedResult(new Status(3006)));
  }
}
