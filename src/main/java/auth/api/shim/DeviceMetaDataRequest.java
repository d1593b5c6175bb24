package auth.api.shim;

import android.os.Parcel;
import android.os.Parcelable;

@pe.c_2.a_2(creator = "DeviceMetaDataRequestCreator")
public final class DeviceMetaDataRequest extends pe.a_2 {
  public static final Parcelable.Creator<DeviceMetaDataRequest> CREATOR = new DeviceMetaDataRequestCreator();

  @pe.c_2.h_2(id = 1)
  public final int version;

  @pe.c_2.c_3(id = 2)
  public final String accountName;

  public DeviceMetaDataRequest(final String accountName) {
    this(1, accountName);
  }

  @Override
  public final void writeToParcel(final Parcel dest, final int flags) {
    // The field ids written here must match the cases in DeviceMetaDataRequestCreator.
    int start = pe.b_2.a(dest);
    pe.b_2.F(dest, 1, version);
    pe.b_2.Y(dest, 2, accountName, false);
    pe.b_2.b(dest, start);
  }

  @pe.c_2.b_2
  public DeviceMetaDataRequest(@pe.c_2.e_2(id = 1) final int version, @pe.c_2.e_2(id = 2) final String accountName) {
    // The version argument is ignored, so every instance carries version 1, including instances
    // read from a parcel.
    this.version = 1;
    this.accountName = ne.y_2.l(accountName);
  }
}
