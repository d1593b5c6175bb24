/*
 * Holds a Configuration orientation value; a value matching neither constant, such as
 * ORIENTATION_UNDEFINED, makes both checks false.
 */
package device;

import android.content.res.Configuration;

/**
 * The device orientation, read from a Configuration's orientation value.
 */
public class Orientation {
    public final int orientation;

    public Orientation(int orientation) {
        this.orientation = orientation;
    }

    public boolean isLandscape() {
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public boolean isPortrait() {
        return orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
