/*
 * Parses incoming sign-in callback transactions by code, reading each payload with the matching
 * creator and then calling enforceNoDataAvail on the input. Codes 3, 4, 6, 7 and 9 are parsed and
 * their values dropped. Code 8 is parsed and passed to onSignInResponse. Every known code ends
 * with writeNoException on the reply and returns true, while unknown codes return false without
 * touching the reply.
 */
package signin.internal;

import wallet.RemoteBinder;

import app.location.internal.ParcelUtils;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

/**
 * Reads incoming sign-in callback transactions; only transaction 8 reaches a handler.
 */
public abstract class SignInCallbacksStub extends RemoteBinder implements SignInCallbacks {

  public SignInCallbacksStub() {
    super("com.google.android.gms.signin.internal.ISignInCallbacks");
  }

  @Override
  public final boolean dispatchTransaction(final int code, final Parcel in, final Parcel out, final int flags) throws RemoteException {
    switch (code) {
      case 3:
        // The ConnectionResult is read before the AuthAccountResult because that is their order in
        // the parcel.
        final ConnectionResult result = (ConnectionResult) ParcelUtils.createParcelable(in, ConnectionResult.CREATOR);
        final AuthAccountResult data = (AuthAccountResult) ParcelUtils.createParcelable(in, AuthAccountResult.CREATOR);

        ParcelUtils.enforceNoDataAvail(in);
        break;

      case 4:
        final Status status0 = (Status) ParcelUtils.createParcelable(in, Status.CREATOR);
        ParcelUtils.enforceNoDataAvail(in);
        break;

      case 6:
        final Status status1 = (Status) ParcelUtils.createParcelable(in, Status.CREATOR);
        ParcelUtils.enforceNoDataAvail(in);
        break;

      case 7:
        final Status status2 = (Status) ParcelUtils.createParcelable(in, Status.CREATOR);
        final GoogleSignInAccount account = (GoogleSignInAccount) ParcelUtils.createParcelable(in, GoogleSignInAccount.CREATOR);

        ParcelUtils.enforceNoDataAvail(in);
        break;

      case 8:
        final SignInResponse response = (SignInResponse) ParcelUtils.createParcelable(in, SignInResponse.CREATOR);
        // The input check runs before the handler, so onSignInResponse is only called once that
        // check returns normally.
        ParcelUtils.enforceNoDataAvail(in);

        onSignInResponse(response);
        break;

      case 9:
        final RecordConsentResponse consentResponse = (RecordConsentResponse) ParcelUtils.createParcelable(in, RecordConsentResponse.CREATOR);
        ParcelUtils.enforceNoDataAvail(in);
        break;

      default:
        return false;
    }
    // Reached only after a known code has been handled, so a handler or read that throws leaves
    // the reply without this marker.
    out.writeNoException();
    return true;
  }
}
