/*
 * Holds a reference, a token and a byte payload and flattens them into a Parcel for passing
 * through Binder. writeToParcel and readFromParcel must use the same field order, and CREATOR
 * rebuilds instances from that layout.
 */
package app.payment.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class ParcelablePayload implements Parcelable
{
    public String reference;
    public byte[] payload;
    public String token;

    public static final Parcelable.Creator<ParcelablePayload> CREATOR = new Parcelable.Creator<ParcelablePayload>()
    {
        @Override
        public ParcelablePayload createFromParcel(Parcel parcel)
        {
            return new ParcelablePayload(parcel);
        }

        @Override
        public ParcelablePayload[] newArray(int size)
        {
            return new ParcelablePayload[size];
        }
    };

    public ParcelablePayload(@NonNull String reference, @NonNull String token, @NonNull byte[] payload)
    {
        this.reference = reference;
        this.token = token;
        this.payload = payload;
    }

    public ParcelablePayload(Parcel parcel)
    {
        this.readFromParcel(parcel);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public void readFromParcel(Parcel parcel)
    {
        this.reference = parcel.readString();
        this.token = parcel.readString();
        // The length written before the bytes sizes this array, and readByteArray then fills it,
        // so the order and the length must match writeToParcel.
        this.payload = new byte[parcel.readInt()];
        parcel.readByteArray(this.payload);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag)
    {
        parcel.writeString(this.reference);
        parcel.writeString(this.token);
        // payload must not be null here, since its length is read first; an empty array writes
        // length 0.
        parcel.writeInt(this.payload.length);
        parcel.writeByteArray(this.payload);
    }

    public String getReference()
    {
        return this.reference;
    }

    public byte[] getPayload()
    {
        // Returns the stored array itself, so changes made by the caller show in this object.
        return this.payload;
    }

    public String getToken()
    {
        return this.token;
    }
}
