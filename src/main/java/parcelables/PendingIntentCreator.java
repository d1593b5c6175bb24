/*
 * Rebuilds an IntentHolder from a safe-parcel encoded Parcel. Entries are read up to the end
 * position taken from the object header, and id 1 is decoded through PendingIntent.CREATOR. The
 * result wraps that intent.
 */
package parcelables;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creates IntentHolder instances from a Parcel.
 */
public final class PendingIntentCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        // Stays null if id 1 is absent, so the holder can wrap a null intent.
        PendingIntent intent = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: {
                    intent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                }
                // Entries under any other case are skipped, so unknown entries don't stop the
                // read.
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }

        // Throws unless the read position is exactly end, which rejects entries whose sizes run
        // past the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntentHolder(intent);
    }

    public final Object[] newArray(int size) {
        return new IntentHolder[size];
    }
}
