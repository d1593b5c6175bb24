/*
 * Declares a binder callback with no arguments for camera movement.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface CameraMoveListener extends IInterface {
  void onCameraMove() throws RemoteException;
}
