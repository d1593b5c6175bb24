/*
 * Rebuilds a PhotoRequest from a safe-parcel encoding. It reads field headers up to the object's
 * end, stores each of six fields by ID, and passes them to the PhotoRequest constructor.
 */
package places;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public final class PlaceEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // End offset of the object; the loop below stops there.
        int i = SafeParcelReader.validateObjectHeader(parcel);

        // Any field not present in the parcel stays null in the result.
        String id = null;
        String name = null;
        LatLng latLng = null;
        ArrayList<Integer> typeid = null;
        String address = null;
        Uri uri = null;

        while (parcel.dataPosition() < i) {
            int fieldStart = SafeParcelReader.readHeader(parcel);

            switch (SafeParcelReader.getFieldId(fieldStart)) {
                case 1:
                    id = SafeParcelReader.createString(parcel, fieldStart);
                    break;
                case 2:
                    // Nested parcelables are decoded with the type's own CREATOR, and the Uri in
                    // field 6 is read the same way.
                    latLng = SafeParcelReader.createParcelable(parcel, fieldStart, LatLng.CREATOR);
                    break;
                case 3:
                    name = SafeParcelReader.createString(parcel, fieldStart);
                    break;
                case 4:
                    typeid = SafeParcelReader.createIntegerList(parcel, fieldStart);
                    break;
                case 5:
                    address = SafeParcelReader.createString(parcel, fieldStart);
                    break;
                case 6:
                    uri = SafeParcelReader.createParcelable(parcel, fieldStart, Uri.CREATOR);
                    break;
                default:
                    // Unrecognized IDs are skipped, not rejected.
                    SafeParcelReader.skipUnknownField(parcel, fieldStart);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, i);

        // Arguments follow field ID order 1 to 6: id, latLng, name, types, address, uri.
        return new PhotoRequest(id, latLng, name, typeid, address, uri);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed array so callers get PhotoRequest elements, all null at first.
        return new PhotoRequest[size];
    }
}
