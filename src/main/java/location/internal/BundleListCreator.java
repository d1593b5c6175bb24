/*
 * Rebuilds a BundleList from a safe-parcel Parcel. It reads the object header to find where the
 * object ends, then walks the field headers up to that offset. Field 1 is kept as a typed list of
 * TimedIntPair, field 2 as a Bundle, and any other id is skipped. A field that never appears stays
 * null when it is passed to the constructor.
 */
package location.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class BundleListCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList arrayList = null;
        Bundle bundle = null;
        // The loop stops at the end offset, and ensureAtEnd then checks that reading stopped
        // exactly there.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 2: {
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                }
                case 1: {
                    // As the last case, this one needs no break; if id 1 appears twice, the later
                    // list replaces the earlier one.
                    arrayList = SafeParcelReader.createTypedList(parcel, header, TimedIntPair.CREATOR);
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BundleList(arrayList, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BundleList[size];
    }
}
