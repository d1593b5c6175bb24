/*
 * Holds a JSON string and an optional Bundle of extras and writes them to a Parcel as SafeParcel
 * fields 1 and 2, which IntermediatePaymentDataCreator reads back. fromJson insists on non-null
 * JSON and starts with no extras; setExtras can add them later in a chained call.
 */
package wallet.payment;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.safeparcel.SafeParcelAnnotations.ClassOptions;
import app.safeparcel.SafeParcelAnnotations.Constructor;
import app.safeparcel.SafeParcelAnnotations.FieldId;
import app.safeparcel.SafeParcelAnnotations.Param;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@ClassOptions(creator = "IntermediatePaymentDataCreator")
public class IntermediatePaymentData extends AbstractSafeParcelable {

    /**
     * Parcelable uses this static field to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<IntermediatePaymentData> CREATOR =
            new IntermediatePaymentDataCreator();
    @FieldId(id = 1)
    public String json;
    @FieldId(id = 2)
    public Bundle extras;

    @Constructor
    public IntermediatePaymentData(
            @Param(id = 1) String json,
            @Param(id = 2) Bundle extras) {
        this.json = json;
        this.extras = extras;
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException with this message for null JSON; the
     * public constructor has no such check.
     */
    public static IntermediatePaymentData fromJson(String json) {
        return new IntermediatePaymentData(
                Preconditions.checkNotNull(json, "JSON cannot be null!")
                , null);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, this.json, false);
        // With the last argument false, a null json or extras is left out of the parcel rather
        // than written, and the creator then leaves that field null.
        SafeParcelWriter.writeBundle(out, 2, this.extras, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    @Nullable
    public Bundle getExtras() {
        return this.extras;
    }

    public String getJson() {
        return this.json;
    }

    /**
     * Changes this instance in place and returns it so calls can be chained.
     */
    public IntermediatePaymentData setExtras(@Nullable Bundle extras) {
        this.extras = extras;
        return this;
    }
}
