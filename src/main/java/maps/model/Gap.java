/*
 * A stroke pattern item of type 2 whose length is clamped at zero, so new Gap(-5) stores 0.0 in
 * both places.
 */
package maps.model;

import com.google.android.gms.maps.model.PatternItem;
public final class Gap extends PatternItem {
    public final float length;

    public Gap(float length) {
        super(2, Math.max(length, 0.0F));
        this.length = Math.max(length, 0.0F);
    }

    @Override
    public final String toString() {
        float length = this.length;
        return (new StringBuilder(29)).append("[Gap: length=").append(length).append("]").toString();
    }
}
