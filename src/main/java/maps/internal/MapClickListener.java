package maps.internal;

import android.os.IInterface;

/**
 * A map listener, given to the GoogleMapDelegate setter for it. It only passes through GoogleMapDelegate as a
 * binder interface; nothing in the tree calls a method on it.
 */
public interface MapClickListener extends IInterface {
}
