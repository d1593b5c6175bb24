package maps.internal;

import com.google.android.gms.dynamic.IObjectWrapper;
import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;


/**
 * A snapshot can arrive either as a parcelled Bitmap or wrapped in an IObjectWrapper, through
 * separate transactions.
 */
public interface SnapshotReadyCallback extends IInterface {
    void onSnapshotReadyWrapped(IObjectWrapper objectWrapper) throws RemoteException;

    void onSnapshotReady(Bitmap bitmap) throws RemoteException;
}
