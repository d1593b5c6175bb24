package maps.model;

import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

/**
 * The TileProvider side of a TileOverlayOptions read from a parcel: each tile is asked of the
 * options' tile provider delegate (the binder from the parcel). A remote failure gives null.
 */
final class TileProviderStub implements TileProvider {
    private final TileOverlayOptions options;

    TileProviderStub(TileOverlayOptions options) {
        this.options = options;
    }

    @Override
    public final Tile getTile(int x, int y, int zoom) {
        try {
            return this.options.tileProviderDelegate.getTile(x, y, zoom);
        } catch (RemoteException e) {
            return null;
        }
    }
}
