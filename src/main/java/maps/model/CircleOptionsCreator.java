/*
 * Decodes a CircleOptions from a SafeParcelable parcel. It scans field headers up to the end
 * offset, dispatches on field id 2 to 10 into locals, skips unknown ids, and passes the locals to
 * the parameter constructor.
 */
package maps.model;

import com.google.android.gms.maps.model.PatternItem;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public final class CircleOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        double radius = 0.0D;
        float strokeWidth = 0.0F;
        float zIndex = 0.0F;
        // Kept raw because createTypedList's generic result is assigned to it and then handed to
        // the List<PatternItem> parameter.
        ArrayList strokePattern = null;
        LatLng center = null;
        // These fallbacks differ from CircleOptions' no-arg defaults. A parcel that lacks field 8
        // gives an invisible circle, one that lacks field 4 gives a stroke width of 0, and one
        // that lacks field 5 gives a stroke colour of 0.
        boolean clickable = false;
        boolean visible = false;
        int fillColor = 0;
        int strokeColor = 0;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 2:
                    center = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    radius = SafeParcelReader.readDouble(parcel, header);
                    break;
                case 4:
                    strokeWidth = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 5:
                    strokeColor = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    fillColor = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    zIndex = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 8:
                    visible = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    clickable = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    // Each element is rebuilt with PatternItem.CREATOR, which matches
                    // writeTypedList on the writing side.
                    strokePattern = SafeParcelReader.createTypedList(parcel, header, PatternItem.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Throws if the read position did not land exactly on the end offset, so a size mismatch
        // fails loudly.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The order must match the constructor: strokeColor comes before fillColor. Swapping those
        // two same-typed ints would still compile but would exchange the colours.
        return new CircleOptions(center, radius, strokeWidth, strokeColor, fillColor, zIndex, visible, clickable, strokePattern);
    }

    @Override
    public final Object[] newArray(int n) {
        return new CircleOptions[n];
    }
}
