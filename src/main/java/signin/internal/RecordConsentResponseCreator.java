package signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class RecordConsentResponseCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Both stay null if their field is absent, so a parcel without field 2 reports Status.n.
    ArrayList<String> grantedScopes = null;
    String token = null;

    int size = SafeParcelReader.i0(parcel);
    int pos = parcel.dataPosition();

    while (pos < size) {
      int field = SafeParcelReader.X(parcel);
      switch (SafeParcelReader.O(field)) {
        case 1:
          // Field 1 is read as a list of strings.
          grantedScopes = SafeParcelReader.I(parcel, field);
          break;

        case 2:
          token = SafeParcelReader.G(parcel, field);
          break;

        default:
          SafeParcelReader.h0(parcel, field);
      }
      pos = parcel.dataPosition();
    }
    SafeParcelReader.N(parcel, size);

    return new RecordConsentResponse(grantedScopes, token);
  }

  @Override
  public final Object[] newArray(int size) {
    return new RecordConsentResponse[size];
  }
}
