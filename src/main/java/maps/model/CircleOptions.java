/*
 * Holds the settings for a map circle: centre, radius, stroke width and colour, fill colour,
 * z-index, visibility, clickability and an optional stroke pattern. Chained setters fill it in,
 * and it is sent across process boundaries as a SafeParcelable. writeToParcel tags each field with
 * ids 2 to 10, and CircleOptionsCreator reads them back by the same ids into the parameter
 * constructor. An id therefore has to stay the same in the field annotation, the constructor
 * parameter, writeToParcel and the creator's switch.
 */
package maps.model;

import com.google.android.gms.maps.model.PatternItem;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import androidx.annotation.Nullable;

/**
 * Id 1 is reserved, so the numbering of the fields starts at 2.
 */
@SafeParcelable.Class(creator = "CircleOptionsCreator")
@SafeParcelable.Reserved(1)
public final class CircleOptions extends AbstractSafeParcelable {
    /**
     * Used by Android to rebuild instances from a parcel; it delegates to CircleOptionsCreator.
     */
    public static final Parcelable.Creator<CircleOptions> CREATOR = new CircleOptionsCreator();
    @SafeParcelable.Field(getter = "getCenter", id = 2)
    public LatLng center;

    @SafeParcelable.Field(getter = "getRadius", id = 3)
    public double radius;

    @SafeParcelable.Field(getter = "getStrokeWidth", id = 4)
    public float strokeWidth;

    @SafeParcelable.Field(getter = "getStrokeColor", id = 5)
    public int strokeColor;

    @SafeParcelable.Field(getter = "getFillColor", id = 6)
    public int fillColor;

    @SafeParcelable.Field(getter = "getZIndex", id = 7)
    public float zIndex;

    @SafeParcelable.Field(getter = "isVisible", id = 8)
    public boolean visible;

    @SafeParcelable.Field(getter = "isClickable", id = 9)
    public boolean clickable;
    @SafeParcelable.Field(getter = "getStrokePattern", id = 10)
    @Nullable

    public List<PatternItem> strokePattern;

    /**
     * Caller-side defaults. -16777216 is 0xFF000000, which is opaque black as an Android ARGB
     * colour int, and a fill of 0 is fully transparent. A parcel that lacks a field does not get
     * these values, but the creator's own fallbacks instead.
     */
    public CircleOptions(){
        this.center = null;
        this.radius = 0.0D;
        this.strokeWidth = 10.0F;
        this.strokeColor = -16777216;
        this.fillColor = 0;
        this.zIndex = 0.0F;
        this.visible = true;
        this.clickable = false;
        this.strokePattern = null;
    }
    /**
     * Called by the creator with the decoded values; each parameter's id must match the id the
     * value was written under.
     */
    @SafeParcelable.Constructor
    public CircleOptions(@SafeParcelable.Param(id = 2) LatLng center,
                         @SafeParcelable.Param(id = 3) double radius,
                         @SafeParcelable.Param(id = 4) float strokeWidth,
                         @SafeParcelable.Param(id = 5) int strokeColor,
                         @SafeParcelable.Param(id = 6) int fillColor,
                         @SafeParcelable.Param(id = 7) float zIndex,
                         @SafeParcelable.Param(id = 8) boolean visible,
                         @SafeParcelable.Param(id = 9) boolean clickable, @SafeParcelable.Param(id = 10) @Nullable List<PatternItem> strokePattern) {
        this.center = center;
        this.radius = radius;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
        this.zIndex = zIndex;
        this.visible = visible;
        this.clickable = clickable;
        this.strokePattern = strokePattern;
    }

    /**
     * Like every setter here, it returns this so calls can be chained, as in new
     * CircleOptions().setCenter(p).setRadius(100).
     */
    public final CircleOptions setCenter(LatLng center) {
        this.center = center;
        return this;
    }

    public final CircleOptions setRadius(double radius) {
        this.radius = radius;
        return this;
    }

    public final double getRadius() {
        return this.radius;
    }

    public final CircleOptions setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    public final CircleOptions setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public final int getStrokeColor() {
        return this.strokeColor;
    }

    public final CircleOptions setFillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public final int getFillColor() {
        return this.fillColor;
    }

    public final CircleOptions setZIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public final float getZIndex() {
        return this.zIndex;
    }

    public final CircleOptions setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final CircleOptions setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public final boolean isClickable() {
        return this.clickable;
    }

    public final LatLng getCenter() {
        return this.center;
    }

    /**
     * Keeps the caller's list reference as given, and null means no pattern.
     */
    public final CircleOptions setStrokePattern(@Nullable List<PatternItem> strokePattern) {
        this.strokePattern = strokePattern;
        return this;
    }

    @Nullable
    public final List<PatternItem> getStrokePattern() {
        return this.strokePattern;
    }

    /**
     * Writes the fields between the begin and finish header calls. finishObjectHeader back-fills
     * the object size, which gives the creator its end offset.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // Because the last argument is false, a null center (or a null pattern on the list line)
        // writes no field at all, and the reader then falls back to null.
        SafeParcelWriter.writeParcelable(dest, 2, this.getCenter(), flags, false);
        SafeParcelWriter.writeDouble(dest, 3, this.getRadius());
        SafeParcelWriter.writeFloat(dest, 4, this.getStrokeWidth());
        SafeParcelWriter.writeInt(dest, 5, this.getStrokeColor());
        SafeParcelWriter.writeInt(dest, 6, this.getFillColor());
        SafeParcelWriter.writeFloat(dest, 7, this.getZIndex());
        SafeParcelWriter.writeBoolean(dest, 8, this.isVisible());
        SafeParcelWriter.writeBoolean(dest, 9, this.isClickable());
        // The elements are written as typed parcelables, so the creator must read them back with
        // PatternItem.CREATOR.
        SafeParcelWriter.writeTypedList(dest, 10, this.getStrokePattern(), false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
