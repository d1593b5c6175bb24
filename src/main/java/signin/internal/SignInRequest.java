/*
 * Wraps a ResolveAccountRequest with a version for the sign-in service's signIn call, as
 * safe-parcel fields 1 and 2. SignInRequestCreator reads them back into the annotated constructor.
 */
package signin.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;


@SafeParcelable.Class(creator = "SignInRequestCreator")
public final class SignInRequest extends AbstractSafeParcelable {

  public static final Parcelable.Creator<SignInRequest> CREATOR = new SignInRequestCreator();

  @SafeParcelable.VersionField(id = 1)
  public final int version;

  @SafeParcelable.Field(getter = "getResolveAccountRequest", id = 2)
  public final ResolveAccountRequest resolveAccountRequest;

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, version);
    // The nested request is written with the outer flags, and with writeNull false a null request
    // is left out of the parcel.
    SafeParcelWriter.writeParcelable(parcel, 2, resolveAccountRequest, flags, false);

    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  @SafeParcelable.Constructor
  public SignInRequest(@SafeParcelable.Param(id = 1) int version, @SafeParcelable.Param(id = 2) ResolveAccountRequest resolveAccountRequest) {
    // Both values are kept as given, so a version of 0 or a null request from a parcel missing
    // those fields is accepted.
    this.version = version;
    this.resolveAccountRequest = resolveAccountRequest;
  }
}
