/*
 * Carries the location requests whose settings should be checked, together with the alwaysShow and
 * needBle flags and an optional configuration, in safe-parcel form. writeToParcel emits them under
 * field ids 1, 2, 3 and 5. These ids match the annotated constructor parameters, so
 * LocationSettingsRequestCreator can rebuild the object. LocationSettingsRequestBuilder collects
 * non-null requests and the two flags before build creates the request.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import safeparcel.SafeParcelAnnotations;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@SafeParcelAnnotations.ParcelableClass(creator="LocationSettingsRequestCreator")
@SafeParcelAnnotations.ParcelableVersion(value=1000)
public final class LocationSettingsRequest
extends AbstractSafeParcelable {
    /**
     * Android finds this static CREATOR by its name when reading the class from a Parcel.
     */
    public static final Parcelable.Creator<LocationSettingsRequest> CREATOR = new LocationSettingsRequestCreator();
    @SafeParcelAnnotations.ParcelableField(getter="getLocationRequests", id=1)
    public final List<LocationRequest> locationRequests;
    @SafeParcelAnnotations.ParcelableField(defaultValue="false", getter="alwaysShow", id=2)
    public final boolean alwaysShow;
    @SafeParcelAnnotations.ParcelableField(getter="needBle", id=3)
    public final boolean needBle;
    /**
     * Written as field 5. Readers match fields by id number, so the ids here must not change.
     */
    @SafeParcelAnnotations.ParcelableField(getter="getConfiguration", id=5)
    public LocationSettingsConfiguration configuration;

    @SafeParcelAnnotations.ParcelableConstructor
    public LocationSettingsRequest(@SafeParcelAnnotations.ParcelableParam(id=1) List<LocationRequest> locationRequests, @SafeParcelAnnotations.ParcelableParam(id=2) boolean alwaysShow, @SafeParcelAnnotations.ParcelableParam(id=3) boolean needBle, @SafeParcelAnnotations.ParcelableParam(id=5) LocationSettingsConfiguration configuration) {
        this.locationRequests = locationRequests;
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
        this.configuration = configuration;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeTypedList(dest, 1, Collections.unmodifiableList(this.locationRequests), false);
        SafeParcelWriter.writeBoolean(dest, 2, this.alwaysShow);
        SafeParcelWriter.writeBoolean(dest, 3, this.needBle);
        // With false as the last argument, a null configuration leaves field 5 out of the parcel
        // instead of writing a null marker.
        SafeParcelWriter.writeParcelable(dest, 5, this.configuration, flags, false);
        // finishObjectHeader fills in the object's size at headerPosition, and readers use that
        // size as the end offset.
        SafeParcelWriter.finishObjectHeader(dest, headerPosition);
    }

    /**
     * Mutable builder whose flags start as false. Both add methods drop null requests.
     */
    public static final class LocationSettingsRequestBuilder {
        public final ArrayList<LocationRequest> requests = new ArrayList<>();
        public boolean alwaysShow = false;
        public boolean needBle = false;
        public LocationSettingsConfiguration configuration = null;

        /**
         * Null entries in the collection are skipped, so the list never holds nulls. A null
         * collection throws NullPointerException in the loop.
         */
        public final LocationSettingsRequestBuilder addAllRequests(Collection<LocationRequest> collection) {
            for (LocationRequest locationRequest : collection) {
                if (locationRequest == null) continue;
                this.requests.add(locationRequest);
            }
            return this;
        }

        public final LocationSettingsRequestBuilder addRequest(@NonNull LocationRequest request) {
            if (request != null) {
                this.requests.add(request);
            }
            return this;
        }

        /**
         * The built request holds the builder's own list, so requests added to the builder later
         * are visible through it.
         */
        public final LocationSettingsRequest build() {
            return new LocationSettingsRequest(this.requests, this.alwaysShow, this.needBle, null);
        }

        public final LocationSettingsRequestBuilder setAlwaysShow(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }

        public final LocationSettingsRequestBuilder setNeedBle(boolean needBle) {
            this.needBle = needBle;
            return this;
        }
    }

}
