/*
 * Rebuilds a DataSourcesResult from a SafeParcel-format Parcel. It loops over tagged fields up to
 * the end offset taken from the header. Id 1 is read as a typed list of DataSource and id 2 as the
 * Status, and other ids are skipped. Note that the list comes before the status in both the ids
 * and the constructor arguments.
 */
package result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import data.DataSource;

public final class DataSourcesResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // This stays null, not empty, when field 1 is absent.
        ArrayList list = null;
        Status status = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
                }
            } else {
                list = SafeParcelReader.createTypedList(parcel, header, DataSource.CREATOR);
            }
        }
        // Confirms that the read position is exactly at the end offset from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DataSourcesResult(list, status);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DataSourcesResult[size];
    }
}
