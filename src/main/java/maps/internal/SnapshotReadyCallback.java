package maps.internal;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * A snapshot can arrive either as a parcelled Bitmap or wrapped in an ObjectWrapper, through
 * separate transactions.
 */
public interface SnapshotReadyCallback extends IInterface {
    void onSnapshotReadyWrapped(ObjectWrapper objectWrapper) throws RemoteException;

    void onSnapshotReady(Bitmap bitmap) throws RemoteException;
}
