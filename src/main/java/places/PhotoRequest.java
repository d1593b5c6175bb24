package places;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * A place as it travels in a parcel (despite the name): id, position, name, type ids, address and
 * web page. Fields as PlaceEntityCreator reads them: 1 id, 2 position, 3 name, 4 types, 5 address,
 * 6 web page.
 */
public final class PhotoRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PhotoRequest> CREATOR = new PlaceEntityCreator();

    public final String id;
    public final LatLng latLng;
    public final String name;
    public final List<Integer> placeTypes;
    public final String address;
    public final Uri websiteUri;

    public PhotoRequest(String id, LatLng latLng, String name, List<Integer> placeTypes, String address, Uri websiteUri) {
        this.id = id;
        this.latLng = latLng;
        this.name = name;
        this.placeTypes = placeTypes;
        this.address = address;
        this.websiteUri = websiteUri;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, id, false);
        SafeParcelWriter.writeParcelable(out, 2, latLng, flags, false);
        SafeParcelWriter.writeString(out, 3, name, false);
        SafeParcelWriter.writeIntegerList(out, 4, placeTypes, false);
        SafeParcelWriter.writeString(out, 5, address, false);
        SafeParcelWriter.writeParcelable(out, 6, websiteUri, flags, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
