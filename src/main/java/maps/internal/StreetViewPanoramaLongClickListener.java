/*
 * Declares a binder callback that receives the StreetViewPanoramaOrientation of a long click on a
 * panorama.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface StreetViewPanoramaLongClickListener extends IInterface {
    void onStreetViewPanoramaLongClick(
      com.google.android.gms.maps.model.StreetViewPanoramaOrientation point)
      throws RemoteException;
}
