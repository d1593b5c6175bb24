package location.internal;

import result.ResultHolder;

public class LocationSettingsResultHolder
extends ResultHolder<LocationSettingsResult> {
    public LocationSettingsResultHolder() {
    }

    public LocationSettingsResultHolder(LocationSettingsResult locationSettingsResult) {
        super(locationSettingsResult);
    }

    /**
     * Reads the states from the held result and returns them unchanged.
     */
    public LocationSettingsStates getLocationSettingsStates() {
        return this.getResult().getLocationSettingsStates();
    }
}
