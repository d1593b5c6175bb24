package places.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The request context that GooglePlacesProxy sends with every call: four strings (fields 1-4) and
 * two ints (fields 6 and 7), as PlaceRequestCreator reads them. Nothing in the tree names what
 * each one holds, so the fields carry their ids.
 */
public final class PlaceRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PlaceRequest> CREATOR = new PlaceRequestCreator();

    public final String string1;
    public final String string2;
    public final String string3;
    public final String string4;
    public final int int6;
    public final int int7;

    public PlaceRequest(String string1, String string2, String string3, String string4, int int6, int int7) {
        this.string1 = string1;
        this.string2 = string2;
        this.string3 = string3;
        this.string4 = string4;
        this.int6 = int6;
        this.int7 = int7;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, string1, false);
        SafeParcelWriter.writeString(out, 2, string2, false);
        SafeParcelWriter.writeString(out, 3, string3, false);
        SafeParcelWriter.writeString(out, 4, string4, false);
        SafeParcelWriter.writeInt(out, 6, int6);
        SafeParcelWriter.writeInt(out, 7, int7);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
