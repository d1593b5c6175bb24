/*
 * Carries the sign-in service's answer as a safe parcel: a version, a ConnectionResult and an
 * optional ResolveAccountResponse, written as fields 1 to 3. CREATOR reads them back through the
 * annotated constructor. SignInCallbacksStub builds one for transaction 8 and passes it to
 * onSignInResponse.
 */
package signin.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;


import androidx.annotation.Nullable;

@SafeParcelable.Class(creator = "SignInResponseCreator")
public final class SignInResponse extends AbstractSafeParcelable {
  public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();

  @SafeParcelable.VersionField(id = 1)
  public final int version;

  @SafeParcelable.Field(getter = "getConnectionResult", id = 2)
  public final ConnectionResult connectionResult;

  @SafeParcelable.Field(getter = "getResolveAccountResponse", id = 3)
  @Nullable
  public final ResolveAccountResponse resolveAccountResponse;

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, version);
    // With writeNull false, a null ConnectionResult is omitted from the parcel rather than written
    // empty.
    SafeParcelWriter.writeParcelable(parcel, 2, connectionResult, flags, false);
    // The same rule applies here: a null ResolveAccountResponse leaves no field 3, and readers
    // then see it as absent.
    SafeParcelWriter.writeParcelable(parcel, 3, resolveAccountResponse, flags, false);

    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  @SafeParcelable.Constructor
  public SignInResponse(@SafeParcelable.Param(id = 1) int version,
                        @SafeParcelable.Param(id = 2) ConnectionResult connectionResult,
                        @SafeParcelable.Param(id = 3) @Nullable ResolveAccountResponse resolveAccountResponse) {
    this.version = version;
    // Nothing is checked, so a null ConnectionResult is stored and returned as is by
    // getConnectionResult.
    this.connectionResult = connectionResult;
    this.resolveAccountResponse = resolveAccountResponse;
  }

  public final ConnectionResult getConnectionResult() {
    return connectionResult;
  }

  /**
   * May be null.
   */
  @Nullable
  public final ResolveAccountResponse getResolveAccountResponse() {
    return resolveAccountResponse;
  }
}
