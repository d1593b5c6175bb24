/*
 * Declares a binder callback that hands over a StreetViewPanoramaDelegate once the panorama is
 * available.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface StreetViewPanoramaReadyCallback extends IInterface {
    void onStreetViewPanoramaReady(StreetViewPanoramaDelegate streetViewPanoramaDelegate)
      throws RemoteException;
}
