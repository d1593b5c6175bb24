/*
 * Holds a sign-in account result as a safe parcel: a version, a connection result code and an
 * optional resolution Intent. getStatus reduces the code to success or cancel. writeToParcel
 * writes the three values as ids 1 to 3, and AuthAccountResultCreator reads them back into the
 * annotated constructor.
 */
package signin.internal;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.Result;

import androidx.annotation.Nullable;

@SafeParcelable.Class(creator = "AuthAccountResultCreator")
public final class AuthAccountResult extends AbstractSafeParcelable implements Result {
  public static final Parcelable.Creator<AuthAccountResult> CREATOR = new AuthAccountResultCreator();
  @SafeParcelable.VersionField(id = 1)
  public final int version;

  /**
   * Not final, so getStatus reflects any later change; for example, setting it to 4 turns the
   * status into Status.RESULT_CANCELED.
   */
  @SafeParcelable.Field(getter = "getConnectionResultCode", id = 2)
  public int connectionResultCode;

  @SafeParcelable.Field(getter = "getRawAuthResolutionIntent", id = 3)
  @Nullable
  public Intent authResolutionIntent;

  public AuthAccountResult() {
    // Stores version 2, code 0 and no intent, so a result built this way reports
    // Status.RESULT_SUCCESS.
    this(2, 0, null);
  }

  @Override
  public final Status getStatus() {
    // Only code 0 maps to Status.RESULT_SUCCESS; every other code, including negative ones, maps to Status.RESULT_CANCELED.
    return connectionResultCode == 0 ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
  }

  @Override
  public final void writeToParcel(final Parcel parcel, final int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, version);
    SafeParcelWriter.writeInt(parcel, 2, connectionResultCode);
    // With writeNull false, a null intent is omitted from the parcel instead of being written as
    // an empty field; when it is read back, the creator's default of null applies.
    SafeParcelWriter.writeParcelable(parcel, 3, authResolutionIntent, flags, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }

  @SafeParcelable.Constructor
  public AuthAccountResult(@SafeParcelable.Param(id = 1) final int version, @SafeParcelable.Param(id = 2) final int connectionResultCode,
                           @SafeParcelable.Param(id = 3) @Nullable final Intent authResolutionIntent) {
    // Stored as given with no check, so a version of 0 from a parcel missing field 1 is kept.
    this.version = version;
    this.connectionResultCode = connectionResultCode;
    this.authResolutionIntent = authResolutionIntent;
  }
}
