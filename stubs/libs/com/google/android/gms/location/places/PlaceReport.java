package com.google.android.gms.location.places;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for the legacy Places API's place report (play-services-places, which no registry
 * serves here): the parcel that places.PlaceReportCreator reads. Fields as that creator reads
 * them: 1 version, 2 place id, 3 tag, 4 source.
 */
public class PlaceReport extends AbstractSafeParcelable {
    private final int versionCode;
    private final String placeId;
    private final String tag;
    private final String source;

    public PlaceReport(int versionCode, String placeId, String tag, String source) {
        this.versionCode = versionCode;
        this.placeId = placeId;
        this.tag = tag;
        this.source = source;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeString(out, 2, placeId, false);
        SafeParcelWriter.writeString(out, 3, tag, false);
        SafeParcelWriter.writeString(out, 4, source, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
