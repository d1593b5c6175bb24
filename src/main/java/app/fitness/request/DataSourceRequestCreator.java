/*
 * Rebuilds a DataSourceRequest from a safe-parcel by reading field headers until the object's end
 * offset and mapping ids 1 to 4 onto a data source, a data type, a pending intent and a binder.
 */
package app.fitness.request;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.DataType;

import app.fitness.data.DataSource;

public final class DataSourceRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder iBinder = null;
        PendingIntent pendingIntent = null;
        DataType dataType = null;
        DataSource dataSource = null;
        // Example: a parcel holding only field 2 yields a request with a data type and a null
        // source, intent and binder.
        while (parcel.dataPosition() < end) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                dataSource = SafeParcelReader.createParcelable(parcel, readHeader, DataSource.CREATOR);
            } else if (fieldId == 2) {
                dataType = SafeParcelReader.createParcelable(parcel, readHeader, DataType.CREATOR);
            } else if (fieldId == 3) {
                pendingIntent = SafeParcelReader.createParcelable(parcel, readHeader, PendingIntent.CREATOR);
            } else if (fieldId != 4) {
                // Any id other than 1 to 4 is skipped by its size rather than rejected.
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                iBinder = SafeParcelReader.readIBinder(parcel, readHeader);
            }
        }
        // Throws if reading ended anywhere other than the computed end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DataSourceRequest(dataSource, dataType, pendingIntent, iBinder);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DataSourceRequest[i];
    }
}
