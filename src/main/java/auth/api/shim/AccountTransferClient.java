/*
 * Binds to the account-transfer service through GmsClient and turns the returned binder into an
 * AccountTransferService. When queryLocalInterface finds a matching object in this process, that
 * object is used directly; otherwise calls go through a new AccountTransferProxy wrapping the
 * binder. Construction throws NoSuchMethodError for any non-null options. The empty extraArgs
 * bundle built afterward is what GmsClient receives as the service request extras.
 */
package auth.api.shim;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.accounttransfer.zzr;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/**
 * Client for the account-transfer service; the service is named by the interface descriptor and
 * START action below. Its options are play-services-auth-base's account-transfer options, which
 * the library names only zzr.
 */
public final class AccountTransferClient extends GmsClient<AccountTransferService> {
  /**
   * Built empty in the constructor and returned as is by getGetServiceRequestExtraArgs.
   */
  public final Bundle extraArgs;

  @Override
  protected final AccountTransferService createServiceInterface(IBinder binder) {
    // A null binder yields null rather than a proxy around nothing.
    if (binder == null) {
      return null;
    }

    // The same descriptor string as getServiceDescriptor; the two must stay equal for the local
    // lookup to match.
    final IInterface iface = binder.queryLocalInterface("com.google.android.gms.auth.api.accounttransfer.internal.IAccountTransferService");

    if (iface instanceof AccountTransferService) {
      return (AccountTransferService) iface;
    } else {
      return new AccountTransferProxy(binder);
    }
  }

  @Override
  protected final Bundle getGetServiceRequestExtraArgs() {
    return extraArgs;
  }

  @Override
  protected final String getServiceDescriptor() {
    return "com.google.android.gms.auth.api.accounttransfer.internal.IAccountTransferService";
  }

  @Override
  protected final String getStartServiceAction() {
    return "com.google.android.gms.auth.api.accounttransfer.service.START";
  }

  public AccountTransferClient(final Context context, final Looper looper, final ClientSettings settings,
                               final zzr legacyOptions,
                               final GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                               final GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    // The super constructor runs before the options check, so a rejected call has already started
    // building the GmsClient.
    super(context, looper, 128, settings, connectionCallbacks, connectionFailedListener);

    // options are not supported by this client
    if (legacyOptions != null) {
      // Any options object, even one that is empty, fails construction; only null proceeds.
      throw new NoSuchMethodError();
    }

    extraArgs = new Bundle();
  }

  @Override
  public final int getMinApkVersion() {
    return 12451000;
  }
}
