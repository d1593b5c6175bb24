package signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import je.n_2;

import u.p0_2;

@pe.c_2.a_2(creator = "AuthAccountResultCreator")
public final class AuthAccountResult extends pe.a_2 implements n_2 {
  public static final Parcelable.Creator<AuthAccountResult> CREATOR = new AuthAccountResultCreator();
  @pe.c_2.h_2(id = 1)
  public final int version;

  @pe.c_2.c_3(getter = "getConnectionResultCode", id = 2)
  public int connectionResultCode;

  @pe.c_2.c_3(getter = "getRawAuthResolutionIntent", id = 3)
  @p0_2
  public Intent authResolutionIntent;

  /**
   * Defaults to version 2, connection result code 0 and no resolution intent.
   */
  public AuthAccountResult() {
    this(2, 0, null);
  }

  @Override
  public final Status getStatus() {
    // Only code 0 maps to Status.j; every other code, including negative ones, maps to Status.n.
    return connectionResultCode == 0 ? Status.j : Status.n;
  }

  @Override
  public final void writeToParcel(final Parcel parcel, final int flags) {
    int start = pe.b_2.a(parcel);
    pe.b_2.F(parcel, 1, version);
    pe.b_2.F(parcel, 2, connectionResultCode);
    // The resolution intent may be null and is written with the caller's flags.
    pe.b_2.S(parcel, 3, authResolutionIntent, flags, false);
    pe.b_2.b(parcel, start);
  }

  @pe.c_2.b_2
  public AuthAccountResult(@pe.c_2.e_2(id = 1) final int version, @pe.c_2.e_2(id = 2) final int connectionResultCode,
                           @pe.c_2.e_2(id = 3) @p0_2 final Intent authResolutionIntent) {
    // All values are stored as given; unlike in DeviceMetaDataRequest, the version is not forced.
    this.version = version;
    this.connectionResultCode = connectionResultCode;
    this.authResolutionIntent = authResolutionIntent;
  }
}
