/*
 * Rebuilds a DataReadRequest from a safe-parcel: it reads the object header, walks each field
 * header up to the end offset, and passes the four collected values to the constructor.
 */
package app.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;

public final class DataReadRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Offset where this object's fields stop; the loop below must not read past it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList arrayList = null;
        IBinder iBinder = null;
        IBinder iBinder2 = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            // Fields may arrive in any order; a repeated id overwrites the earlier value, and an
            // absent id leaves null or 0.
            if (fieldId != 1) {
                switch (fieldId) {
                    case 2:
                        iBinder = SafeParcelReader.readIBinder(parcel, readHeader);
                        break;
                    case 3:
                        i = SafeParcelReader.readInt(parcel, readHeader);
                        break;
                    case 4:
                        iBinder2 = SafeParcelReader.readIBinder(parcel, readHeader);
                        break;
                    default:
                        // Unknown ids are skipped by their encoded size, so extra fields do not
                        // stop parsing.
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                        break;
                }
            } else {
                arrayList = SafeParcelReader.createTypedList(parcel, readHeader, DataType.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DataReadRequest(arrayList, iBinder, i, iBinder2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DataReadRequest[i];
    }
}
