/*
 * Holds the settings for a tile overlay, namely visibility, z-index, fade-in, transparency and a
 * tile source, and sends them across processes as a SafeParcelable. The tile source is kept in two
 * linked forms: the caller's TileProvider, and a TileProviderDelegate whose binder goes into the
 * parcel. setTileProvider derives the delegate from a provider through TileProviderAdapter. The
 * parcel constructor does the reverse, turning the received binder into a delegate and wrapping it
 * in a TileProviderStub so getTileProvider still returns something. A provider must be set before
 * writeToParcel is called.
 */
package maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import maps.model.internal.TileProviderDelegate;
import maps.model.internal.TileProviderDelegateStub;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Id 1 is reserved; the parcelled fields use ids 2 to 6.
 */
@SafeParcelable.Class(creator = "TileOverlayOptionsCreator")
@SafeParcelable.Reserved(1)
public final class TileOverlayOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TileOverlayOptions> CREATOR = new TileOverlayOptionsCreator();
    /**
     * The annotation declares true as the default, and the no-arg constructor also sets true, so
     * both creation paths start with fade-in on.
     */
    @SafeParcelable.Field(defaultValue = "true", getter = "getFadeIn", id = 5)
    public boolean fadeIn;

    @SafeParcelable.Field(getter = "isVisible", id = 3)
    public boolean visible;

    /**
     * Stored as the delegate interface but written and read as a raw IBinder under id 2.
     */
    @SafeParcelable.Field(id = 2, type = "android.os.IBinder", getter = "getTileProviderDelegate")
    public TileProviderDelegate tileProviderDelegate;
    /**
     * Not parcelled; on the receiving side it is rebuilt from the delegate.
     */
    public TileProvider tileProvider;

    @SafeParcelable.Field(getter = "getZIndex", id = 4)
    public float zIndex;

    @SafeParcelable.Field(getter = "getTransparency", id = 6)
    public float transparency;

    /**
     * zIndex stays at 0 and both tile-source fields stay null until setTileProvider is called.
     */
    public TileOverlayOptions(){
        visible = true;
        fadeIn = true;
        transparency = 0f;
    }

    @SafeParcelable.Constructor
    public TileOverlayOptions(@SafeParcelable.Param(id = 2) IBinder binder,
                              @SafeParcelable.Param(id = 3) boolean visible,
                              @SafeParcelable.Param(id = 4) float zIndex,
                              @SafeParcelable.Param(id = 5) boolean fadeIn,
                              @SafeParcelable.Param(id = 6) float transparency) {
        // asInterface turns the received binder into a delegate; the next line treats a null
        // result as having no tile source.
        this.tileProviderDelegate = TileProviderDelegateStub.asInterface(binder);
        // The stub is given this instance, so the provider seen on the receiving side is backed by
        // the delegate just set.
        this.tileProvider = this.tileProviderDelegate == null?null:new TileProviderStub(this);
        this.visible = visible;
        this.zIndex = zIndex;
        this.fadeIn = fadeIn;
        this.transparency = transparency;
    }

    /**
     * A static accessor for the delegate, which has no public getter on the instance.
     */
    public static TileProviderDelegate getTileProviderDelegate(TileOverlayOptions options) {
        return options.tileProviderDelegate;
    }

    public final TileOverlayOptions setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final TileOverlayOptions setZIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public final float getZIndex() {
        return this.zIndex;
    }

    public final TileOverlayOptions setFadeIn(boolean fadeIn) {
        this.fadeIn = fadeIn;
        return this;
    }

    public final boolean getFadeIn() {
        return this.fadeIn;
    }

    public final TileOverlayOptions setTransparency(float transparency) {
        // Only values from 0 to 1 inclusive are accepted. For example, 1.5 or -0.1 throws
        // IllegalArgumentException with this message, and the stored value stays unchanged.
        Preconditions.checkArgument(transparency >= 0.0F && transparency <= 1.0F, "Transparency must be in the range [0..1]");
        this.transparency = transparency;
        return this;
    }

    /**
     * Updates both forms together. A non-null provider gets a new adapter as its delegate, and
     * null clears both fields.
     */
    public final TileOverlayOptions setTileProvider(TileProvider tileProvider) {
        this.tileProvider = tileProvider;
        this.tileProviderDelegate = this.tileProvider == null?null:new TileProviderAdapter(this, tileProvider);
        return this;
    }

    public final TileProvider getTileProvider() {
        return this.tileProvider;
    }

    public final float getTransparency() {
        return this.transparency;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // Needs a non-null delegate. If no provider was set, tileProviderDelegate is null and this
        // call throws NullPointerException.
        SafeParcelWriter.writeIBinder(dest, 2, this.tileProviderDelegate.asBinder(), false);
        SafeParcelWriter.writeBoolean(dest, 3, this.isVisible());
        SafeParcelWriter.writeFloat(dest, 4, this.getZIndex());
        SafeParcelWriter.writeBoolean(dest, 5, this.getFadeIn());
        SafeParcelWriter.writeFloat(dest, 6, this.getTransparency());
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
