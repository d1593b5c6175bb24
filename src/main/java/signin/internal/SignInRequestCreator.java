/*
 * Rebuilds a SignInRequest from a safe parcel, reading until the end given by the object header.
 * Field 1 gives the version, field 2 the nested request, and other ids are skipped. Missing fields
 * leave version 0 and a null request, which the constructor accepts.
 */
package signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;


public final class SignInRequestCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int versionCode = 0;
    ResolveAccountRequest resolveAccountRequest = null;

    int size = SafeParcelReader.validateObjectHeader(parcel);
    int pos = parcel.dataPosition();

    while (pos < size) {
      int field = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(field)) {
        case 1:
          versionCode = SafeParcelReader.readInt(parcel, field);
          break;

        case 2:
          // The nested request is read with ResolveAccountRequest.CREATOR.
          resolveAccountRequest = SafeParcelReader.createParcelable(parcel, field, ResolveAccountRequest.CREATOR);
          break;

        default:
          SafeParcelReader.skipUnknownField(parcel, field);
      }
      // Refreshed after each field; each read or skip advances the position, which is what lets
      // the loop reach size.
      pos = parcel.dataPosition();
    }
    // Throws if reading stopped anywhere but the header's end, so a field running past it fails
    // the whole read.
    SafeParcelReader.ensureAtEnd(parcel, size);

    return new SignInRequest(versionCode, resolveAccountRequest);
  }

  @Override
  public final Object[] newArray(int size) {
    return new SignInRequest[size];
  }
}
