package auth.api.shim;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * Client for the account-transfer service; the service is named by the interface descriptor and
 * START action below.
 */
public final class AccountTransferClient extends ne.l_2 {
  public final Bundle extraArgs;

  @Override
  public final IInterface A(IBinder binder) {
    // A null binder yields no interface.
    if (binder == null) {
      return null;
    }

    final IInterface iface = binder.queryLocalInterface("com.google.android.gms.auth.api.accounttransfer.internal.IAccountTransferService");

    // A service in the same process answers queryLocalInterface directly; otherwise calls cross
    // processes through AccountTransferProxy.
    if (iface instanceof AccountTransferService) {
      return (AccountTransferService) iface;
    } else {
      return new AccountTransferProxy(binder);
    }
  }

  @Override
  public final Bundle I() {
    // Returns the same Bundle on every call; it starts out empty.
    return extraArgs;
  }

  @Override
  public final String N() {
    return "com.google.android.gms.auth.api.accounttransfer.internal.IAccountTransferService";
  }

  @Override
  public final String O() {
    return "com.google.android.gms.auth.api.accounttransfer.service.START";
  }

  public AccountTransferClient(final Context context, final Looper looper, final ne.g_2 settings,
                               final yd.s_2 legacyOptions,
                               final com.google.android.gms.common.api.c_2.b_2 connectionCallbacks,
                               final com.google.android.gms.common.api.c_2.c_3 connectionFailedListener) {
    // The base constructor runs before the options check, so a rejected call has already
    // initialised the base.
    super(context, looper, 128, settings, connectionCallbacks, connectionFailedListener);

    // options are not supported by this client
    if (legacyOptions != null) {
      throw new NoSuchMethodError();
    }

    extraArgs = new Bundle();
  }

  @Override
  public final int u() {
    return 12451000;
  }
}
