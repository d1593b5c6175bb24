/*
 * A stroke pattern item of type 0 whose length is clamped at zero, so new Dash(-3) stores 0.0 in
 * both the base item and its own field.
 */
package maps.model;

import com.google.android.gms.maps.model.PatternItem;
public final class Dash extends PatternItem {
    public final float length;

    public Dash(float length) {
        super(0, Math.max(length, 0.0F));
        this.length = Math.max(length, 0.0F);
    }

    @Override
    public final String toString() {
        float length = this.length;
        return (new StringBuilder(30)).append("[Dash: length=").append(length).append("]").toString();
    }
}
