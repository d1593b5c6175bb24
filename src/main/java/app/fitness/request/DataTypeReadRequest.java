/*
 * Request that carries a name and a callback across binder as a safe-parcelable; the creator
 * rebuilds it from field 1 (name) and field 3 (callback binder), with ids 4 and 1000 reserved.
 * Equality, hashing and the text form use only the name.
 */
package app.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;


import androidx.annotation.Nullable;
import common.InternalApi;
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
@InternalApi
@SafeParcelable.Class(creator = "DataTypeReadRequestCreator")
@SafeParcelable.Reserved({4, 1000})
public final class DataTypeReadRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DataTypeReadRequest> CREATOR = new DataTypeReadRequestCreator();
    @Field(getter = "getName", id = 1)
    public final String name;
    @Field(getter = "getCallbackBinder", id = 3, type = "android.os.IBinder")
    public final DataTypeCallback callback;

    // Used by the creator: the raw binder is converted to a DataTypeCallback through asInterface.
    @Constructor
    public DataTypeReadRequest(@Param(id = 1) String str, @Param(id = 3) IBinder iBinder) {
        this.name = str;
        this.callback = DataTypeCallback.asInterface(iBinder);
    }

    // Caller-side constructor that keeps the given callback object as it is.
    public DataTypeReadRequest(String str, DataTypeCallback dataTypeReadCallback) {
        this.name = str;
        this.callback = dataTypeReadCallback;
    }

    // Two requests with equal names are equal even when their callbacks differ, which matches
    // hashCode.
    @Override
    public final boolean equals(@Nullable Object other) {
        return other == this || (other instanceof DataTypeReadRequest
                && Objects.equal(this.name, ((DataTypeReadRequest) other).name));
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.name);
    }

    @Override
    public final String toString() {
        return Objects.toStringHelper(this).add("name", this.name).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start offset is kept so that finishObjectHeader can fill in the object's length
        // afterwards.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        // The callback must be non-null here, because asBinder is called on it without a check.
        SafeParcelWriter.writeIBinder(parcel, 3, this.callback.asBinder(), false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
