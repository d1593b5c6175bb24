package maps.model.internal;

import android.os.IInterface;

/**
 * One tile overlay on the map, as GoogleMapDelegate.addTileOverlay returns it. It only passes through GoogleMapDelegate as a
 * binder interface; nothing in the tree calls a method on it.
 */
public interface TileOverlayDelegate extends IInterface {
}
