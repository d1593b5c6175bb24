/*
 * Carries an account name to the account-transfer service as a safe parcel. writeToParcel writes
 * the version as field 1 and the name as field 2 inside one object header, and
 * DeviceMetaDataRequestCreator reads them back through the annotated constructor.
 */
package auth.api.shim;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "DeviceMetaDataRequestCreator")
public final class DeviceMetaDataRequest extends AbstractSafeParcelable {
  public static final Parcelable.Creator<DeviceMetaDataRequest> CREATOR = new DeviceMetaDataRequestCreator();

  @SafeParcelable.VersionField(id = 1)
  public final int version;

  @SafeParcelable.Field(id = 2)
  public final String accountName;

  public DeviceMetaDataRequest(final String accountName) {
    // Passes version 1, though the other constructor stores 1 whatever it is given.
    this(1, accountName);
  }

  @Override
  public final void writeToParcel(final Parcel dest, final int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeInt(dest, 1, version);
    SafeParcelWriter.writeString(dest, 2, accountName, false);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }

  @SafeParcelable.Constructor
  public DeviceMetaDataRequest(@SafeParcelable.Param(id = 1) final int version, @SafeParcelable.Param(id = 2) final String accountName) {
    // The version argument is ignored, so a parcel carrying any version is read back as version 1.
    this.version = 1;
    // A null name throws here, so reading a parcel without field 2 fails in the creator.
    this.accountName = Preconditions.checkNotNull(accountName);
  }
}
