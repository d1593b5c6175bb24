package maps.internal;

import android.os.IInterface;

/**
 * The listener StreetViewPanoramaDelegate is given (descriptor com.google.android.gms.maps.internal.IOnStreetViewPanoramaCameraChangeListener);
 * the delegate only hands it on.
 */
public interface StreetViewPanoramaCameraChangeListener extends IInterface {
}
