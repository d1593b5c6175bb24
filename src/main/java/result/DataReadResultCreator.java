/*
 * Rebuilds a DataReadResult from a Parcel in the SafeParcel field layout. It reads the object
 * header to find where this object ends. It then reads tagged fields until that offset and stores
 * each known id in its own variable. Ids it does not handle are skipped. Finally it checks the end
 * position and builds the result.
 */
package result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.RawBucket;
import com.google.android.gms.fitness.data.RawDataSet;

import java.util.ArrayList;

import data.DataSource;

public final class DataReadResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned offset marks where this object's fields stop, and the loop must not read
        // past it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These two lists start empty rather than null, so a parcel without field 1 or field 3
        // still yields empty lists.
        ArrayList<RawDataSet> rawDataSets = new ArrayList<>();
        ArrayList<RawBucket> rawBuckets = new ArrayList<>();
        Status status = null;
        // If field 5 is missing, this stays 0 and dataSources stays null.
        int value = 0;
        ArrayList dataSources = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId == 5) {
                            value = SafeParcelReader.readInt(parcel, header);
                        } else if (fieldId != 6) {
                            // Field 4 and any id above 6 end up here and are skipped whole.
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            dataSources = SafeParcelReader.createTypedList(parcel, header, DataSource.CREATOR);
                        }
                    } else {
                        // readList adds into the existing list, so a repeated field 1 or field 3
                        // would add to the earlier items.
                        SafeParcelReader.readList(parcel, header, rawBuckets, getClass().getClassLoader());
                    }
                } else {
                    status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
                }
            } else {
                SafeParcelReader.readList(parcel, header, rawDataSets, getClass().getClassLoader());
            }
        }
        // Confirms that reading stopped exactly at the end offset taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DataReadResult(rawDataSets, status, rawBuckets, value, dataSources);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DataReadResult[size];
    }
}
