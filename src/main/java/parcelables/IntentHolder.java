/*
 * Sends a PendingIntent through a Parcel inside a safeparcel object header. PendingIntentCreator,
 * held in CREATOR, reads it back.
 */
package parcelables;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A PendingIntent (may be null) under id 1, read back by PendingIntentCreator. */
public final class IntentHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new PendingIntentCreator();
    public final PendingIntent intent;

    public IntentHolder(PendingIntent intent) {
        this.intent = intent;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // With the last argument false, a null intent writes no field at all, leaving an empty
        // object, so the reader finds no id 1.
        SafeParcelWriter.writeParcelable(parcel, 1, this.intent, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
