/*
 * Rebuilds a SessionStopResult from a SafeParcel-format Parcel. It reads tagged fields up to the
 * header's end offset, taking id 2 as the Status and id 3 as a typed list of Session. Id 1 and any
 * other id are skipped. It then checks the end position and calls the constructor, which wraps the
 * list.
 */
package result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import data.Session;

public final class SessionStopResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Status status = null;
        // This stays null if field 3 never appears, and it is handed to the constructor unchanged.
        ArrayList list = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 2) {
                if (fieldId != 3) {
                    // Id 1 is unused here, so it is skipped with the other unknown ids.
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    list = SafeParcelReader.createTypedList(parcel, header, Session.CREATOR);
                }
            } else {
                status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
            }
        }
        // Confirms that reading stopped exactly at the header's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SessionStopResult(status, list);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SessionStopResult[size];
    }
}
