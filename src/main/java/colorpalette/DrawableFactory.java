/*
 * Returns a new, unconfigured GradientDrawable on each call, so callers never share one drawable.
 */
package colorpalette;

import android.graphics.drawable.GradientDrawable;

public class DrawableFactory {

    public static GradientDrawable createGradient() {
        return new GradientDrawable();
    }
}
