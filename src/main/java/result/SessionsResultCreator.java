/*
 * Rebuilds a SessionsResult from a SafeParcel-format Parcel. It loops over tagged fields until the
 * end offset given by the header. Id 1 is read as a typed list of SessionsEntry and id 2 as the
 * Status, and other ids are skipped. It then verifies the final position and passes the list and
 * status to the constructor in that order.
 */
package result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import data.SessionsEntry;

public final class SessionsResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // This stays null rather than empty when field 1 is absent.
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
                list = SafeParcelReader.createTypedList(parcel, header, SessionsEntry.CREATOR);
            }
        }
        // Confirms that reading stopped exactly at the end offset recorded in the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SessionsResult(list, status);
    }

    @Override
    public final Object[] newArray(int size) {
        // Parcel uses this for arrays of results, and every entry starts as null.
        return new SessionsResult[size];
    }
}
