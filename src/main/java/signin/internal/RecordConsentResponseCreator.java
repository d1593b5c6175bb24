/*
 * Rebuilds a RecordConsentResponse from a safe parcel, reading fields until the end given by the
 * object header. Id 1 is read as a string list, id 2 as a string, and any other id is skipped.
 * ensureAtEnd then checks that reading stopped exactly at that end before the constructor runs.
 */
package signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class RecordConsentResponseCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Both stay null if their field is absent, so a parcel without field 2 reports Status.RESULT_CANCELED.
    ArrayList<String> grantedScopes = null;
    String token = null;

    int size = SafeParcelReader.validateObjectHeader(parcel);
    int pos = parcel.dataPosition();

    while (pos < size) {
      int field = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(field)) {
        case 1:
          grantedScopes = SafeParcelReader.createStringList(parcel, field);
          break;

        case 2:
          token = SafeParcelReader.createString(parcel, field);
          break;

        default:
          SafeParcelReader.skipUnknownField(parcel, field);
      }
      // Updating pos after each field is what ends the loop, because every read or skip moves the
      // position past its field.
      pos = parcel.dataPosition();
    }
    // If the last field ran past the header's end, this throws instead of returning a partly read
    // response.
    SafeParcelReader.ensureAtEnd(parcel, size);

    return new RecordConsentResponse(grantedScopes, token);
  }

  @Override
  public final Object[] newArray(int size) {
    return new RecordConsentResponse[size];
  }
}
