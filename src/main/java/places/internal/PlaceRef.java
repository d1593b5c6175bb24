/*
 * Presents one row of a DataHolder as a Place by reading that row's named columns. Each getter
 * hands the SafeDataBufferRef reader a default: an empty id and name, -1 for rating and price
 * level, an empty type list. freeze() reads the row once into a PhotoRequest, whose plain fields
 * no longer depend on the buffer.
 */
package places.internal;

import android.net.Uri;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import places.PhotoRequest;
import places.Place;

/**
 * One row of a PlaceBuffer: reads the place's columns through SafeDataBufferRef (position and
 * viewport as serialized parcelables, type ids as a list column); freeze() copies the fields a
 * PhotoRequest (the place entity) holds.
 */
public final class PlaceRef extends SafeDataBufferRef implements Place {
    public PlaceRef(DataHolder dataHolder, int dataRow) {
        super(dataHolder, dataRow);
    }

    @Override
    public String getId() {
        return getString("place_id", "");
    }

    @Override
    public CharSequence getName() {
        return getString("place_name", "");
    }

    @Override
    public CharSequence getAddress() {
        return getString("place_address", null);
    }

    @Override
    public Locale getLocale() {
        String tag = getString("place_locale", null);
        // A stored language tag such as en-US is turned into a Locale. With no tag, the device's
        // default locale is used.
        return tag == null ? Locale.getDefault() : Locale.forLanguageTag(tag);
    }

    @Override
    public CharSequence getPhoneNumber() {
        return getString("place_phone_number", null);
    }

    @Override
    public float getRating() {
        return getFloat("place_rating", -1.0f);
    }

    @Override
    public List<Integer> getPlaceTypes() {
        return getIntegerList("place_types", Collections.<Integer>emptyList());
    }

    @Override
    public LatLngBounds getViewport() {
        return getParcelable("place_viewport", LatLngBounds.CREATOR);
    }

    @Override
    public Uri getWebsiteUri() {
        String uri = getString("place_website_uri", null);
        // The site is stored as a string and is parsed into a Uri only when present.
        return uri == null ? null : Uri.parse(uri);
    }

    @Override
    public CharSequence getAttributions() {
        return getString("place_attributions", null);
    }

    @Override
    public LatLng getLatLng() {
        return getParcelable("place_lat_lng", LatLng.CREATOR);
    }

    @Override
    public int getPriceLevel() {
        return getInt("place_price_level", -1);
    }

    @Override
    public Place freeze() {
        // The address is read once, so its null check and its toString() see the same value; null
        // stays null in the copy. Viewport, phone, attributions, rating, price level and locale
        // are not carried into the PhotoRequest.
        CharSequence address = getAddress();
        return new PhotoRequest(getId(), getLatLng(), getName().toString(), getPlaceTypes(),
                address == null ? null : address.toString(), getWebsiteUri());
    }
}
