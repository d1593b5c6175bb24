package com.google.android.gms.wallet.callback;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import wallet.payment.CallbackInputCreator;

/**
 * Stand-in for play-services-wallet's CallbackInput, which no registry here serves: what a wallet
 * callback service is asked, a version under id 1 and the payload bytes under id 2, read back by
 * the tree's CallbackInputCreator.
 */
public final class CallbackInput extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CallbackInput> CREATOR = new CallbackInputCreator();
    public final int version;
    public final byte[] bytes;

    public CallbackInput(int version, byte[] bytes) {
        this.version = version;
        this.bytes = bytes;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeByteArray(parcel, 2, this.bytes, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
