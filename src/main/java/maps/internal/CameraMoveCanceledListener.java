/*
 * Declares a binder callback with no arguments for a canceled camera move.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface CameraMoveCanceledListener extends IInterface {
  void onCameraMoveCanceled() throws RemoteException;
}
