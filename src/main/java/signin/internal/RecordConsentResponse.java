/*
 * Carries the result of recording consent as a safe parcel. It holds a list of granted scope
 * strings and an optional token, written as fields 1 and 2, and RecordConsentResponseCreator reads
 * them back through the annotated constructor.
 */
package signin.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

import com.google.android.gms.common.api.Result;

import androidx.annotation.Nullable;

@SafeParcelable.Class(creator = "RecordConsentByConsentResultResponseCreator")
public final class RecordConsentResponse extends AbstractSafeParcelable implements Result {
  public static final Parcelable.Creator<RecordConsentResponse> CREATOR = new RecordConsentResponseCreator();

  /**
   * Raw List handed to writeStringList, so every element must be a String when the object is
   * written.
   */
  @SafeParcelable.Field(getter = "getGrantedScopes", id = 1)
  public final List grantedScopes;

  @SafeParcelable.Field(getter = "getToken", id = 2)
  @Nullable
  public final String token;

  @Override
  public final Status getStatus() {
    // Success depends only on the token: any non-null token gives Status.RESULT_SUCCESS, and grantedScopes is
    // not consulted.
    return token != null ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
  }

  @Override
  public final void writeToParcel(final Parcel parcel, final int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    // With writeNull false, a null list or token is left out of the parcel, and the creator then
    // restores it as null.
    SafeParcelWriter.writeStringList(parcel, 1, grantedScopes, false);
    SafeParcelWriter.writeString(parcel, 2, token, false);

    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  @SafeParcelable.Constructor
  public RecordConsentResponse(@SafeParcelable.Param(id = 1) List grantedScopes, @SafeParcelable.Param(id = 2) @Nullable String token) {
    // The caller's list is stored itself, not copied, so later changes to it show up in what is
    // written.
    this.grantedScopes = grantedScopes;
    this.token = token;
  }
}
