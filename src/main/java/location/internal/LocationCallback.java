package location.internal;

import androidx.annotation.Nullable;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

/**
 * Both callbacks do nothing by default, so subclasses override only the ones they need. It is a
 * play-services-location LocationCallback, so FusedLocationProviderClient delivers to it.
 */
public class LocationCallback extends com.google.android.gms.location.LocationCallback {
    public void onLocationAvailability(@Nullable LocationAvailability locationAvailability) {
    }

    public void onLocationResult(@Nullable LocationResult locationResult) {
    }
}
