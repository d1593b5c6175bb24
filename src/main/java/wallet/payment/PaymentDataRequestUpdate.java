/*
 * Wraps a JSON string and optional extras and serializes them as SafeParcel fields 1 and 2,
 * matching what PaymentDataRequestUpdateCreator reads. fromJson rejects null JSON and starts
 * without extras; setExtras can add a Bundle later and returns the instance for chaining.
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

@ClassOptions(creator = "PaymentDataRequestUpdateCreator")
public class PaymentDataRequestUpdate extends AbstractSafeParcelable {

    /**
     * Parcelable looks up this static creator to unparcel instances.
     */
    public static final Parcelable.Creator<PaymentDataRequestUpdate> CREATOR =
            new PaymentDataRequestUpdateCreator();

    @FieldId(id = 1)
    public String json;
    @FieldId(id = 2)
    public Bundle extras;

    @Constructor
    public PaymentDataRequestUpdate(
            @Param(id = 1) String json,
            @Param(id = 2) Bundle extras) {
        this.json = json;
        this.extras = extras;
    }

    /**
     * Preconditions.checkNotNull turns null JSON into a NullPointerException, a check the
     * constructor does not make.
     */
    public static PaymentDataRequestUpdate fromJson(String json) {
        return new PaymentDataRequestUpdate(
                Preconditions.checkNotNull(json, "JSON cannot be null!"),
                null);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, this.json, false);
        // Passing false skips a null value instead of writing it, so the reader keeps that field
        // null.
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
     * Updates this instance directly and returns it, so calls can be chained.
     */
    public PaymentDataRequestUpdate setExtras(@Nullable Bundle extras) {
        this.extras = extras;
        return this;
    }
}
