/*
 * Makes a flat record of seven values parcelable. writeToParcel puts every field between
 * beginObjectHeader and finishObjectHeader. ContentDataCreator, held in CREATOR, turns such a
 * parcel back into an instance.
 */
package parcelables;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Six strings and a Uri under ids 1 to 7 (the Uri is id 5), in the order ContentDataCreator reads
 * them back.
 */
public final class ContentData extends AbstractSafeParcelable {
    /**
     * Android finds the reader through this static field named CREATOR when it unparcels the
     * class.
     */
    public static final Parcelable.Creator CREATOR = new ContentDataCreator();
    public final String field1;
    public final String field2;
    public final String field3;
    public final String field4;
    public final Uri uri;
    public final String field6;
    public final String field7;

    public ContentData(String field1, String field2, String field3, String field4, Uri uri, String field6, String field7) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.uri = uri;
        this.field6 = field6;
        this.field7 = field7;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned position marks the header whose size is filled in once all fields are
        // written, so finishObjectHeader must get this same value.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // With the last argument false, a null string is left out entirely rather than written as
        // an empty entry, so the reader sees no field under that id.
        SafeParcelWriter.writeString(parcel, 1, this.field1, false);
        SafeParcelWriter.writeString(parcel, 2, this.field2, false);
        SafeParcelWriter.writeString(parcel, 3, this.field3, false);
        SafeParcelWriter.writeString(parcel, 4, this.field4, false);
        // The Uri goes in as a nested parcelable with the caller's flags passed on. A null Uri is
        // skipped the same way.
        SafeParcelWriter.writeParcelable(parcel, 5, this.uri, flags, false);
        SafeParcelWriter.writeString(parcel, 6, this.field6, false);
        SafeParcelWriter.writeString(parcel, 7, this.field7, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
