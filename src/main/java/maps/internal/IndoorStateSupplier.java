/*
 * Declares a single binder query that answers whether an indoor building is active.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface IndoorStateSupplier extends IInterface {
    boolean isIndoorBuildingActive() throws RemoteException;
}
