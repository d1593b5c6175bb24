package maps.internal;

import android.os.IInterface;

/**
 * The adapter given to GoogleMapDelegate.setInfoWindowAdapter. It only passes through GoogleMapDelegate as a
 * binder interface; nothing in the tree calls a method on it.
 */
public interface InfoWindowAdapter extends IInterface {
}
