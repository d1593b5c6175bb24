/*
 * Rebuilds a GoalsResult from a SafeParcel-format Parcel. It walks the tagged fields up to the end
 * offset from the header. Id 1 is read as the Status and id 2 as a typed list of Goal, and other
 * ids are skipped. It then checks the end position and builds the result with the status first.
 */
package result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.Goal;

import java.util.ArrayList;

public final class GoalsResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Status status = null;
        // This stays null rather than empty if field 2 never appears.
        ArrayList list = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    list = SafeParcelReader.createTypedList(parcel, header, Goal.CREATOR);
                }
            } else {
                status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
            }
        }
        // Confirms that reading stopped exactly at the offset recorded in the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GoalsResult(status, list);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoalsResult[size];
    }
}
