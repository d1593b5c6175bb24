package signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import ne.h1_2;

@pe.c_2.a_2(creator = "SignInRequestCreator")
public final class SignInRequest extends pe.a_2 {

  public static final Parcelable.Creator<SignInRequest> CREATOR = new SignInRequestCreator();

  @pe.c_2.h_2(id = 1)
  public final int version;

  @pe.c_2.c_3(getter = "getResolveAccountRequest", id = 2)
  public final h1_2 resolveAccountRequest;

  /**
   * Field ids 1 and 2 must match SignInRequestCreator.
   */
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = pe.b_2.a(parcel);
    pe.b_2.F(parcel, 1, version);
    pe.b_2.S(parcel, 2, resolveAccountRequest, flags, false);

    pe.b_2.b(parcel, start);
  }

  @pe.c_2.b_2
  public SignInRequest(@pe.c_2.e_2(id = 1) int version, @pe.c_2.e_2(id = 2) h1_2 resolveAccountRequest) {
    // The version is stored as given.
    this.version = version;
    this.resolveAccountRequest = resolveAccountRequest;
  }
}
