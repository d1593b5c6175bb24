/*
 * Rebuilds a DataSetResult from a SafeParcel-format Parcel. It reads fields up to the header's end
 * offset, taking id 1 as the Status and id 2 as the DataSet. Any other id is skipped. It then
 * checks the end position and builds the result.
 */
package result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.DataSet;

public final class DataSetResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each stays null when its field is absent, and that null goes straight to the
        // constructor.
        DataSet dataSet = null;
        Status status = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                dataSet = SafeParcelReader.createParcelable(parcel, header, DataSet.CREATOR);
            }
        }
        // Confirms that reading stopped exactly at the offset given by the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DataSetResult(status, dataSet);
    }

    @Override
    public final Object[] newArray(int size) {
        // Parcel uses this when reading arrays of results, and the entries start as null.
        return new DataSetResult[size];
    }
}
