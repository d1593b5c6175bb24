package maps.internal;

import android.os.IInterface;

/**
 * The indoor building that GoogleMapDelegate.getIndoorBuilding returns. It only passes through GoogleMapDelegate as a
 * binder interface; nothing in the tree calls a method on it.
 */
public interface IndoorBuilding extends IInterface {
}
