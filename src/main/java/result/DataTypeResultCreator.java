/*
 * Rebuilds a DataTypeResult from a SafeParcel-format Parcel. It reads fields until the header's
 * end offset, taking id 1 as the Status and id 3 as the DataType. Id 2 is not read, so it is
 * skipped like any unknown id. It then checks the end position and builds the result.
 */
package result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.DataType;

public final class DataTypeResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Both stay null when their field is absent.
        DataType dataType = null;
        Status status = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                dataType = SafeParcelReader.createParcelable(parcel, header, DataType.CREATOR);
            }
        }
        // Confirms that reading stopped exactly at the header's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DataTypeResult(status, dataType);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DataTypeResult[size];
    }
}
