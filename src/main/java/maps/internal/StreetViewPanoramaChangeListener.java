package maps.internal;

import android.os.IInterface;

/**
 * The listener StreetViewPanoramaDelegate is given (descriptor com.google.android.gms.maps.internal.IOnStreetViewPanoramaChangeListener);
 * the delegate only hands it on.
 */
public interface StreetViewPanoramaChangeListener extends IInterface {
}
