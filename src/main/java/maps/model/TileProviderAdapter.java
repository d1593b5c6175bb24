package maps.model;

import com.google.android.gms.maps.model.Tile;

import maps.model.internal.TileProviderDelegateStub;

/**
 * Serves a local TileProvider as the binder delegate that TileOverlayOptions parcels (field 2):
 * getTile calls arriving on the binder are answered by the provider.
 */
final class TileProviderAdapter extends TileProviderDelegateStub {
    private final TileProvider tileProvider;

    TileProviderAdapter(TileOverlayOptions options, TileProvider tileProvider) {
        this.tileProvider = tileProvider;
    }

    @Override
    public final Tile getTile(int x, int y, int zoom) {
        return this.tileProvider.getTile(x, y, zoom);
    }
}
