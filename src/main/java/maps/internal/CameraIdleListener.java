package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback invoked over binder when the camera stops moving; it takes no arguments
 * (CameraIdleListenerStub serves it under code 1).
 */
public interface CameraIdleListener extends IInterface {
  void onCameraIdle() throws RemoteException;
}
