/*
 * Response wrapper that exposes the states of its LocationSettingsResult.
 * getLocationSettingsStates reads through getResult, so a result must already be set, and the
 * no-arg constructor does not set one.
 */
package location.internal;

import com.google.android.gms.common.api.Response;

public class LocationSettingsResultHolder
extends Response<LocationSettingsResult> {
    public LocationSettingsResultHolder() {
    }

    public LocationSettingsResultHolder(LocationSettingsResult locationSettingsResult) {
        super(locationSettingsResult);
    }

    public LocationSettingsStates getLocationSettingsStates() {
        return this.getResult().getLocationSettingsStates();
    }
}
