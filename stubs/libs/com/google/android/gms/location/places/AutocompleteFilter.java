package com.google.android.gms.location.places;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * Stand-in for the legacy Places API's autocomplete filter (play-services-places, which no
 * registry serves here): the parcel that places.AutocompleteFilterCreator reads and the places
 * service proxy writes. Fields as that creator reads them: 1000 version, 1 restrict to country,
 * 2 type ids, 3 country.
 */
public class AutocompleteFilter extends AbstractSafeParcelable {
    private final int versionCode;
    private final boolean restrictToCountry;
    private final List<Integer> typeIds;
    private final String country;

    public AutocompleteFilter(int versionCode, boolean restrictToCountry, List<Integer> typeIds, String country) {
        this.versionCode = versionCode;
        this.restrictToCountry = restrictToCountry;
        this.typeIds = typeIds;
        this.country = country;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeBoolean(out, 1, restrictToCountry);
        SafeParcelWriter.writeIntegerList(out, 2, typeIds, false);
        SafeParcelWriter.writeString(out, 3, country, false);
        SafeParcelWriter.writeInt(out, 1000, versionCode);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
