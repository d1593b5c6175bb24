/*
 * Declares a binder callback for the start of a camera move, carrying an integer reason.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface CameraMoveStartedListener extends IInterface {
  void onCameraMoveStarted(int reason) throws RemoteException;
}
