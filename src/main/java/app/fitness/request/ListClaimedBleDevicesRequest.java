/*
 * Deprecated safe-parcelable request whose only content is a BleDevicesCallback, sent as binder
 * field 1 with ids 2 and 1000 reserved; the creator rebuilds it from the binder.
 */
package app.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;


import common.InternalApi;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param;

@Deprecated
@InternalApi
@SafeParcelable.Class(creator = "ListClaimedBleDevicesRequestCreator")
@SafeParcelable.Reserved({2, 1000})
public final class ListClaimedBleDevicesRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ListClaimedBleDevicesRequest> CREATOR = new ListClaimedBleDevicesRequestCreator();
    @Field(getter = "getCallbackBinder", id = 1, type = "android.os.IBinder")
    public final BleDevicesCallback callback;

    // Reader-side constructor: the binder is converted through BleDevicesCallback.asInterface.
    @Constructor
    public ListClaimedBleDevicesRequest(@Param(id = 1) IBinder iBinder) {
        this.callback = BleDevicesCallback.asInterface(iBinder);
    }

    // Writer-side constructor that keeps the given callback object.
    public ListClaimedBleDevicesRequest(BleDevicesCallback bleDevicesCallback) {
        this.callback = bleDevicesCallback;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start offset lets finishObjectHeader record the size of what is written in
        // between.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Calls asBinder without a null check, so the callback must be set before writing.
        SafeParcelWriter.writeIBinder(parcel, 1, this.callback.asBinder(), false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
