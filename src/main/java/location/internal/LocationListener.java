/*
 * In-process listener that is handed each new Location.
 */
package location.internal;

import android.location.Location;

public interface LocationListener {
    public void onLocationChanged(Location location);
}
