/*
 * Client side of the tile contract: getTile writes x, y and zoom as three ints under code 1, reads
 * one Tile from the reply through ParcelUtils, and recycles the reply.
 */
package maps.model.internal;

import app.location.internal.ParcelUtils;
import app.location.internal.ServiceProxy;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

public final class TileProviderDelegateProxy extends ServiceProxy implements TileProviderDelegate {
    @Override
    public final Tile getTile(int x, int y, int zoom) throws RemoteException {
        Parcel _data = obtainParcel();
        // The ints must stay in this order, since TileProviderDelegateStub reads them back by
        // position: getTile(3, 5, 10) arrives as x 3, y 5, zoom 10.
        _data.writeInt(x);
        _data.writeInt(y);
        _data.writeInt(zoom);
        Parcel _reply = transactForReply(1, _data);
        Tile _result = ParcelUtils.readParcelable(_reply, Tile.CREATOR);
        _reply.recycle();
        return _result;
    }

    public TileProviderDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.ITileProviderDelegate");
    }
}
