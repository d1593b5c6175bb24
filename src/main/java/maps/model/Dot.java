/*
 * A lengthless stroke pattern item of type 1 that prints as [Dot].
 */
package maps.model;

import com.google.android.gms.maps.model.PatternItem;
public final class Dot extends PatternItem {
    public Dot() {
        super(1, null);
    }

    @Override
    public final String toString() {
        return "[Dot]";
    }
}
