package signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

import je.n_2;

import u.p0_2;

@pe.c_2.a_2(creator = "RecordConsentByConsentResultResponseCreator")
public final class RecordConsentResponse extends pe.a_2 implements n_2 {
  public static final Parcelable.Creator<RecordConsentResponse> CREATOR = new RecordConsentResponseCreator();

  @pe.c_2.c_3(getter = "getGrantedScopes", id = 1)
  public final List grantedScopes;

  @pe.c_2.c_3(getter = "getToken", id = 2)
  @p0_2
  public final String token;

  @Override
  public final Status getStatus() {
    // Success depends only on the token: any non-null token gives Status.j, and grantedScopes is
    // not consulted.
    return token != null ? Status.j : Status.n;
  }

  @Override
  public final void writeToParcel(final Parcel parcel, final int flags) {
    int start = pe.b_2.a(parcel);
    // Field ids 1 and 2 must match RecordConsentResponseCreator.
    pe.b_2.a0(parcel, 1, grantedScopes, false);
    pe.b_2.Y(parcel, 2, token, false);

    pe.b_2.b(parcel, start);
  }

  @pe.c_2.b_2
  public RecordConsentResponse(@pe.c_2.e_2(id = 1) List grantedScopes, @pe.c_2.e_2(id = 2) @p0_2 String token) {
    this.grantedScopes = grantedScopes;
    this.token = token;
  }
}
