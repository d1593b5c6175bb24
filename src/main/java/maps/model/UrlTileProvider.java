/*
 * A tile source that downloads each tile from a URL. Subclasses map tile coordinates to a URL;
 * getTile reads the whole response into a byte array and wraps it in a Tile using the width and
 * height given to the constructor.
 */
package maps.model;

import com.google.android.gms.maps.model.Tile;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public abstract class UrlTileProvider implements TileProvider {
    private final int width;
    private final int height;

    public UrlTileProvider(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Returning null means there is no tile at these coordinates, and getTile then reports
     * NO_TILE.
     */
    public abstract URL getTileUrl(int x, int y, int zoom);

    @Override
    public final Tile getTile(int x, int y, int zoom) {
        URL url = this.getTileUrl(x, y, zoom);
        if(url != null) {
            // try-with-resources closes the stream on both a normal return and an IOException.
            try (InputStream inputStream = url.openStream()) {
                int tileWidth = this.width;
                int tileHeight = this.height;
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();

                int nRead;
                byte[] data = new byte[4096];
                // Copies the stream in 4096-byte chunks until read returns -1. For example, a
                // 10000-byte image takes three reads: 4096, 4096 and 1808 bytes.
                while ((nRead = inputStream.read(data, 0, data.length)) != -1) {
                    buffer.write(data, 0, nRead);
                }

                data = buffer.toByteArray();
                return new Tile(tileWidth, tileHeight, data);
            } catch (IOException e) {
                // A failed download returns null, which is distinct from NO_TILE, the result used
                // when there is no URL.
                return null;
            }
        } else {
            return TileProvider.NO_TILE;
        }
    }
}
