package auth.api.shim;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/**
 * Client of the auth proxy service that AuthCallbackTask and AuthStatusCallbackTask run against:
 * it binds the service and hands them its IAuthService (in process as is, else through
 * AuthServiceProxy).
 */
public final class AuthClient extends GmsClient<IAuthService> {
  private static final int AUTH_PROXY_SERVICE_ID = 16;

  public AuthClient(Context context, Looper looper, ClientSettings settings,
                    GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                    GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    super(context, looper, AUTH_PROXY_SERVICE_ID, settings, connectionCallbacks, connectionFailedListener);
  }

  @Override
  protected IAuthService createServiceInterface(IBinder binder) {
    IInterface local = binder.queryLocalInterface(getServiceDescriptor());
    return local instanceof IAuthService ? (IAuthService) local : new AuthServiceProxy(binder);
  }

  @Override
  protected String getServiceDescriptor() {
    return "com.google.android.gms.auth.api.internal.IAuthService";
  }

  @Override
  protected String getStartServiceAction() {
    return "com.google.android.gms.auth.service.START";
  }
}
