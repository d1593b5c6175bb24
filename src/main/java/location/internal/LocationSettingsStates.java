/*
 * Snapshot of which location sources the device has and which are usable right now: gps, network
 * location and BLE, each with a present flag and a usable flag. The six booleans are set once in
 * the constructor and written as safe-parcel fields 1 to 6. fromIntent rebuilds the object from an
 * intent extra through CREATOR. isLocationPresent and isLocationUsable combine gps and network and
 * leave BLE out.
 */
package location.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelAnnotations;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@SafeParcelAnnotations.ParcelableClass(creator="LocationSettingsStatesCreator")
@SafeParcelAnnotations.ParcelableVersion(value=1000)
public final class LocationSettingsStates
extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LocationSettingsStates> CREATOR = new LocationSettingsStatesCreator();
    /**
     * Ids 1 to 3 hold the usable flags and ids 4 to 6 the present flags. The constructor
     * parameters and writeToParcel use the same id for each flag.
     */
    @SafeParcelAnnotations.ParcelableField(getter="isGpsUsable", id=1)
    public final boolean gpsUsable;
    @SafeParcelAnnotations.ParcelableField(getter="isNetworkLocationUsable", id=2)
    public final boolean networkLocationUsable;
    @SafeParcelAnnotations.ParcelableField(getter="isBleUsable", id=3)
    public final boolean bleUsable;
    @SafeParcelAnnotations.ParcelableField(getter="isGpsPresent", id=4)
    public final boolean gpsPresent;
    @SafeParcelAnnotations.ParcelableField(getter="isNetworkLocationPresent", id=5)
    public final boolean networkLocationPresent;
    @SafeParcelAnnotations.ParcelableField(getter="isBlePresent", id=6)
    public final boolean blePresent;

    @SafeParcelAnnotations.ParcelableConstructor
    public LocationSettingsStates(@SafeParcelAnnotations.ParcelableParam(id=1) boolean gpsUsable, @SafeParcelAnnotations.ParcelableParam(id=2) boolean networkLocationUsable, @SafeParcelAnnotations.ParcelableParam(id=3) boolean bleUsable, @SafeParcelAnnotations.ParcelableParam(id=4) boolean gpsPresent, @SafeParcelAnnotations.ParcelableParam(id=5) boolean networkLocationPresent, @SafeParcelAnnotations.ParcelableParam(id=6) boolean blePresent) {
        this.gpsUsable = gpsUsable;
        this.networkLocationUsable = networkLocationUsable;
        this.bleUsable = bleUsable;
        this.gpsPresent = gpsPresent;
        this.networkLocationPresent = networkLocationPresent;
        this.blePresent = blePresent;
    }

    /**
     * Reads the byte-array extra stored under the LOCATION_SETTINGS_STATES key and decodes it with
     * CREATOR. An intent without that extra yields null.
     */
    public static LocationSettingsStates fromIntent(Intent intent) {
        return SafeParcelableSerializer.deserializeFromIntentExtra(intent, "com.google.android.gms.location.LOCATION_SETTINGS_STATES", CREATOR);
    }

    public final boolean isBlePresent() {
        return this.blePresent;
    }

    public final boolean isBleUsable() {
        return this.bleUsable;
    }

    public final boolean isGpsPresent() {
        return this.gpsPresent;
    }

    public final boolean isGpsUsable() {
        return this.gpsUsable;
    }

    /**
     * True when either gps or network location hardware exists. For example, gpsPresent false and
     * networkLocationPresent true gives true; BLE is not considered.
     */
    public final boolean isLocationPresent() {
        if (this.gpsPresent || this.networkLocationPresent) {
            return true;
        }
        return false;
    }

    /**
     * Same rule for usability: gpsUsable false with networkLocationUsable true still returns true,
     * and only both false gives false.
     */
    public final boolean isLocationUsable() {
        if (this.gpsUsable || this.networkLocationUsable) {
            return true;
        }
        return false;
    }

    public final boolean isNetworkLocationPresent() {
        return this.networkLocationPresent;
    }

    public final boolean isNetworkLocationUsable() {
        return this.networkLocationUsable;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // Each flag is written through its getter under the same id as its constructor parameter,
        // so the creator can pair each value with the right parameter.
        SafeParcelWriter.writeBoolean(parcel, 1, this.isGpsUsable());
        SafeParcelWriter.writeBoolean(parcel, 2, this.isNetworkLocationUsable());
        SafeParcelWriter.writeBoolean(parcel, 3, this.isBleUsable());
        SafeParcelWriter.writeBoolean(parcel, 4, this.isGpsPresent());
        SafeParcelWriter.writeBoolean(parcel, 5, this.isNetworkLocationPresent());
        SafeParcelWriter.writeBoolean(parcel, 6, this.isBlePresent());
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
