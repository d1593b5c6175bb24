/*
 * Safe-parcelable request that pairs a PendingIntent with an optional status callback binder,
 * written as fields 1 and 2 with id 1000 reserved. It is built only from a pending intent and a
 * raw binder, and the binder is converted to an IStatusCallback. Equality and hashing go by the
 * pending intent alone.
 */
package app.fitness.request;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.internal.IStatusCallback;

import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param;

/**
 * 应用的@SafeParcelable类
 */
@SafeParcelable.Class(creator = "DataUpdateListenerUnregistrationRequestCreator")
@SafeParcelable.Reserved({1000})
public final class DataUpdateListenerUnregistrationRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DataUpdateListenerUnregistrationRequest> CREATOR = new DataUpdateListenerUnregistrationRequestCreator();
    @Field(getter = "getIntent", id = 1)
    public final PendingIntent intent;
    @Field(getter = "getCallbackBinder", id = 2, type = "android.os.IBinder")
    @Nullable
    public final IStatusCallback callback;

    @Constructor
    public DataUpdateListenerUnregistrationRequest(@Param(id = 1) PendingIntent pendingIntent, @Param(id = 2) IBinder iBinder) {
        this.intent = pendingIntent;
        // A null binder gives a null callback, which the field's Nullable marking allows.
        this.callback = IStatusCallback.Stub.asInterface(iBinder);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // The callback is ignored, so two requests for the same intent compare equal.
        return other == this || (other instanceof DataUpdateListenerUnregistrationRequest
                && Objects.equal(this.intent, ((DataUpdateListenerUnregistrationRequest) other).intent));
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.intent);
    }

    @Override
    public final String toString() {
        // Returns a fixed label and shows no field values.
        return "DataUpdateListenerUnregistrationRequest";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // The flags are passed on, so the PendingIntent is written with the caller's parcel flags.
        SafeParcelWriter.writeParcelable(parcel, 1, this.intent, flags, false);
        // A null callback is written as a null binder instead of causing a failure on asBinder.
        SafeParcelWriter.writeIBinder(parcel, 2, this.callback == null ? null : this.callback.asBinder(), false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
