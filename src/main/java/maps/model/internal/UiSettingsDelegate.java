package maps.model.internal;

import android.os.IInterface;

/**
 * The UI settings of a map, as GoogleMapDelegate.getUiSettings returns them. It only passes through GoogleMapDelegate as a
 * binder interface; nothing in the tree calls a method on it.
 */
public interface UiSettingsDelegate extends IInterface {
}
