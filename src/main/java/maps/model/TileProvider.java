package maps.model;

import com.google.android.gms.maps.model.Tile;
/**
 * Implementations give back NO_TILE for a missing tile. UrlTileProvider gives back null when a
 * fetch fails.
 */
public interface TileProvider {
    // Returned when no tile exists for the requested coordinates.
    Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
