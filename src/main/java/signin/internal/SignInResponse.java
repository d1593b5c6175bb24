package signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

import ne.j1_2;

import u.p0_2;

@pe.c_2.a_2(creator = "SignInResponseCreator")
public final class SignInResponse extends pe.a_2 {
  public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();

  @pe.c_2.h_2(id = 1)
  public final int version;

  @pe.c_2.c_3(getter = "getConnectionResult", id = 2)
  public final ConnectionResult connectionResult;

  /**
   * Only this field is marked nullable; connectionResult has no such mark.
   */
  @pe.c_2.c_3(getter = "getResolveAccountResponse", id = 3)
  @p0_2
  public final j1_2 resolveAccountResponse;

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Field ids 1 to 3 must match the ids declared in the annotations above.
    int start = pe.b_2.a(parcel);
    pe.b_2.F(parcel, 1, version);
    pe.b_2.S(parcel, 2, connectionResult, flags, false);
    pe.b_2.S(parcel, 3, resolveAccountResponse, flags, false);

    pe.b_2.b(parcel, start);
  }

  @pe.c_2.b_2
  public SignInResponse(@pe.c_2.e_2(id = 1) int version,
                        @pe.c_2.e_2(id = 2) ConnectionResult connectionResult,
                        @pe.c_2.e_2(id = 3) @p0_2 j1_2 resolveAccountResponse) {
    this.version = version;
    this.connectionResult = connectionResult;
    this.resolveAccountResponse = resolveAccountResponse;
  }

  /**
   * Returns the stored value without a null check.
   */
  public final ConnectionResult getConnectionResult() {
    return connectionResult;
  }

  /**
   * May be null.
   */
  @p0_2
  public final j1_2 getResolveAccountResponse() {
    return resolveAccountResponse;
  }
}
