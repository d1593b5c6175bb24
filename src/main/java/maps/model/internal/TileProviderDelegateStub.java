/*
 * Receiving side of the tile contract: asInterface resolves a binder to a local provider or a
 * TileProviderDelegateProxy, and dispatchTransaction serves code 1 by calling the subclass's
 * getTile and writing the Tile into the reply.
 */
package maps.model.internal;

import app.location.internal.ParcelUtils;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

public abstract class TileProviderDelegateStub extends RemoteStub implements TileProviderDelegate {
    public static TileProviderDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface proxyOrStub = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
        if (proxyOrStub instanceof TileProviderDelegate) {
            return (TileProviderDelegate) proxyOrStub;
        }
        return new TileProviderDelegateProxy(binder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        // Any code other than 1 returns false, reporting the call as unhandled.
        if (code != 1) {
            return false;
        }
        // Java evaluates arguments left to right, so the three reads take x, y and zoom in the
        // order the proxy wrote them.
        Tile getTile = getTile(in.readInt(), in.readInt(), in.readInt());
        // The no-exception header is written before the tile, giving the usual Binder reply layout
        // the caller reads.
        out.writeNoException();
        ParcelUtils.writeParcelable(out, getTile);
        return true;
    }

    public TileProviderDelegateStub() {
        super("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
    }
}
