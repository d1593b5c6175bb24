package location.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

/** The settings check through a connected GoogleApiClient (LocationServices.SETTINGS_API). */
public interface LocationApi {
    PendingResult<LocationSettingsResult> getLastLocation(GoogleApiClient apiClient, LocationSettingsRequest locationSettingsRequest);
}
