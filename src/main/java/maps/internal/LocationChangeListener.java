package maps.internal;

import android.os.IInterface;

/**
 * The listener a location source is activated with (descriptor
 * com.google.android.gms.maps.internal.IOnLocationChangeListener); LocationSourceDelegate only
 * hands it on to activate.
 */
public interface LocationChangeListener extends IInterface {
}
