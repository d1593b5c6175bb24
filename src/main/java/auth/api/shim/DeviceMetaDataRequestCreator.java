package auth.api.shim;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DeviceMetaDataRequestCreator implements Parcelable.Creator {
  /**
   * Reads a {@link DeviceMetaDataRequest} from its parcel fields.
   *
   * @param parcel holding the serialized request
   * @return the deserialized request
   */
  @Override
  public final Object createFromParcel(final Parcel parcel) {
    // Defaults that apply when a field is absent: version 0 and a null accountName.
    int version = 0;
    String accountName = null;

    int size = SafeParcelReader.validateObjectHeader(parcel);
    int pos = parcel.dataPosition();

    // Reads fields until the end position returned by validateObjectHeader; ids other than 1 and 2 are skipped and do
    // not fail the read.
    while (pos < size) {
      int id = SafeParcelReader.readHeader(parcel);
      int binId = SafeParcelReader.getFieldId(id);
      switch (binId) {
        case 1:
          version = SafeParcelReader.readInt(parcel, id);
          break;

        case 2:
          accountName = SafeParcelReader.createString(parcel, id);
          break;

        default:
          SafeParcelReader.skipUnknownField(parcel, id);
      }
      pos = parcel.dataPosition();
    }

    SafeParcelReader.ensureAtEnd(parcel, size);

    // The version read from the parcel is discarded by the constructor, which always sets 1.
    return new DeviceMetaDataRequest(version, accountName);
  }

  @Override
  public final Object[] newArray(int size) {
    return new DeviceMetaDataRequest[size];
  }
}
