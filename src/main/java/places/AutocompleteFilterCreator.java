/*
 * Rebuilds an AutocompleteFilter from a safe-parcel encoding. It reads field headers up to the
 * object's end and, by field ID, fills a version code, a country flag, a type list and a country
 * string, then passes them to the constructor.
 */
package places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.places.AutocompleteFilter;

import java.util.ArrayList;

/** Creates {@link com.google.android.gms.location.places.AutocompleteFilter} instances from a {@link Parcel}. */
public final class AutocompleteFilterCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Holds the end position of the object's data; the loop reads headers until the parcel reaches
    // it.
    int i = SafeParcelReader.validateObjectHeader(parcel);

    // Fields absent from the parcel keep these defaults: 0, false and null.
    int versionCode = 0;
    boolean restrictToCountry = false;
    ArrayList<Integer> typeids = null;
    String country = null;

    while (parcel.dataPosition() < i) {
      int fieldStart = SafeParcelReader.readHeader(parcel);

      switch (SafeParcelReader.getFieldId(fieldStart)) {
        case 1000:
          versionCode = SafeParcelReader.readInt(parcel, fieldStart);
          break;
        case 1:
          restrictToCountry = SafeParcelReader.readBoolean(parcel, fieldStart);
          break;
        case 2:
          typeids = SafeParcelReader.createIntegerList(parcel, fieldStart);
          break;
        case 3:
          country = SafeParcelReader.createString(parcel, fieldStart);
          break;
        default:
          // Unknown IDs are skipped so that encodings with extra fields still parse.
          SafeParcelReader.skipUnknownField(parcel, fieldStart);
          break;
      }
    }
    // Checks that the read position landed exactly on the object's end.
    SafeParcelReader.ensureAtEnd(parcel, i);

    return new AutocompleteFilter(
        versionCode,
        restrictToCountry,
        typeids,
        country);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AutocompleteFilter[size];
  }
}
