package places;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;
import java.util.Locale;

/**
 * A place as it travels in a parcel (despite the name): id, position, name, type ids, address and
 * web page. Fields as PlaceEntityCreator reads them: 1 id, 2 position, 3 name, 4 types, 5 address,
 * 6 web page. As a Place (what PlaceRef.freeze() gives) it has only these; the rest read as
 * absent (no phone, attributions or viewport, rating and price level -1, the default locale).
 */
public final class PhotoRequest extends AbstractSafeParcelable implements Place {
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
    public String getId() {
        return id;
    }

    @Override
    public CharSequence getName() {
        return name;
    }

    @Override
    public CharSequence getAddress() {
        return address;
    }

    @Override
    public Locale getLocale() {
        return Locale.getDefault();
    }

    @Override
    public CharSequence getPhoneNumber() {
        return null;
    }

    @Override
    public float getRating() {
        return -1.0f;
    }

    @Override
    public List<Integer> getPlaceTypes() {
        return placeTypes;
    }

    @Override
    public LatLngBounds getViewport() {
        return null;
    }

    @Override
    public Uri getWebsiteUri() {
        return websiteUri;
    }

    @Override
    public CharSequence getAttributions() {
        return null;
    }

    @Override
    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public int getPriceLevel() {
        return -1;
    }

    @Override
    public Place freeze() {
        return this;
    }

    @Override
    public boolean isDataValid() {
        return true;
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
