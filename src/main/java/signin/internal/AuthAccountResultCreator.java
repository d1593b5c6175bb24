package signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AuthAccountResultCreator implements Parcelable.Creator {
  /**
   * Reads an {@link AuthAccountResult} from its parcel fields.
   *
   * @param parcel holding the serialized result
   * @return the deserialized result
   */
  @Override
  public final Object createFromParcel(final Parcel parcel) {
    // Defaults when a field is missing: no intent, code 0 and version 0. A result without field 2
    // therefore reports Status.RESULT_SUCCESS.
    Intent intent = null;
    int connectionResultCode = 0;
    int version = 0;

    int size = SafeParcelReader.validateObjectHeader(parcel);
    int pos = parcel.dataPosition();

    while (pos < size) {
      int field = SafeParcelReader.readHeader(parcel);
      // Fields are matched by id, not by position, so case 3 listed before case 2 makes no
      // difference.
      switch (SafeParcelReader.getFieldId(field)) {
        case 1:
          version = SafeParcelReader.readInt(parcel, field);
          break;

        case 3:
          intent = SafeParcelReader.createParcelable(parcel, field, Intent.CREATOR);
          break;

        case 2:
          connectionResultCode = SafeParcelReader.readInt(parcel, field);
          break;

        default:
          SafeParcelReader.skipUnknownField(parcel, field);
      }
      pos = parcel.dataPosition();
    }

    SafeParcelReader.ensureAtEnd(parcel, size);
    // The arguments follow the constructor's id order: 1, 2, 3.
    return new AuthAccountResult(version, connectionResultCode, intent);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AuthAccountResult[size];
  }
}
