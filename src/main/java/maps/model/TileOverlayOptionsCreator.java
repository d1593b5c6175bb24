/*
 * Rebuilds TileOverlayOptions from a Parcel, starting from fixed defaults and overwriting each one
 * whose field id appears. The loop runs until the end that validateObjectHeader reports.
 */
package maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a TileOverlayOptions back from the field ids its writeToParcel writes: 2 the tile
 * provider's binder, 3 visible, 4 zIndex, 5 fadeIn, 6 transparency. An absent field keeps the
 * no-arg constructor's default.
 */
public final class TileOverlayOptionsCreator implements Parcelable.Creator<TileOverlayOptions> {
    @Override
    public final TileOverlayOptions createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder binder = null;
        // Absent fields keep these values: no binder, visible true, zIndex 0, fadeIn true and
        // transparency 0.
        boolean visible = true;
        float zIndex = 0.0F;
        boolean fadeIn = true;
        float transparency = 0.0F;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    // The tile provider arrives as a bare IBinder and goes to the
                    // TileOverlayOptions constructor unchanged.
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 3:
                    visible = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    zIndex = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 5:
                    fadeIn = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    transparency = SafeParcelReader.readFloat(parcel, header);
                    break;
                default:
                    // Id 1 and any id above 6 land here and are skipped by their recorded size.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if the reads did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow the constructor's order: binder, visible, zIndex, fadeIn,
        // transparency.
        return new TileOverlayOptions(binder, visible, zIndex, fadeIn, transparency);
    }

    @Override
    public final TileOverlayOptions[] newArray(int n) {
        return new TileOverlayOptions[n];
    }
}
