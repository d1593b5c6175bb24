/*
 * Rebuilds a SessionRequest from a safe-parcel: a string from field 1, a typed list of a_2 items
 * from field 2 and a binder from field 3, passed to the constructor in that order.
 */
package app.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class SessionRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder iBinder = null;
        ArrayList arrayList = null;
        String str = null;
        while (parcel.dataPosition() < end) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    str = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 2:
                    // Each list element is built with a_2.CREATOR; an absent field leaves the list
                    // null rather than empty.
                    arrayList = SafeParcelReader.createTypedList(parcel, readHeader, com.google.android.gms.fitness.data.a_2.CREATOR);
                    break;
                case 3:
                    iBinder = SafeParcelReader.readIBinder(parcel, readHeader);
                    break;
                default:
                    // Ids outside 1 to 3 are skipped by their encoded size.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws unless reading ends exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SessionRequest(str, arrayList, iBinder);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SessionRequest[i];
    }
}
