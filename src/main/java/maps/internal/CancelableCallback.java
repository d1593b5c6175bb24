package maps.internal;

import android.os.IInterface;

/**
 * The callback of an animated camera move (GoogleMapDelegate.animateCamera*). It only passes through GoogleMapDelegate as a
 * binder interface; nothing in the tree calls a method on it.
 */
public interface CancelableCallback extends IInterface {
}
