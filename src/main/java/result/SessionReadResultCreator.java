/*
 * Rebuilds a SessionReadResult from a SafeParcel-format Parcel. It reads tagged fields until the
 * end offset taken from the header. Id 1 holds a typed list of Session, id 2 a typed list of
 * SessionDataSet, and id 3 the Status, and other ids are skipped. After checking the end position
 * it builds the result from the two lists and the status.
 */
package result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import data.Session;
import data.SessionDataSet;

public final class SessionReadResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each of these stays null when its field is missing, so the constructor may receive null
        // lists.
        ArrayList sessions = null;
        ArrayList sessionDataSets = null;
        Status status = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        // This skips ids outside 1 to 3 using the length in their header, so newer
                        // fields do not break the read.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
                    }
                } else {
                    sessionDataSets = SafeParcelReader.createTypedList(parcel, header, SessionDataSet.CREATOR);
                }
            } else {
                sessions = SafeParcelReader.createTypedList(parcel, header, Session.CREATOR);
            }
        }
        // Confirms that reading stopped exactly at the header's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SessionReadResult(sessions, sessionDataSets, status);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SessionReadResult[size];
    }
}
