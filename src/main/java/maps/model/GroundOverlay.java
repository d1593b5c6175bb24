/*
 * Wraps a GroundOverlayDelegate so that callers can read and change a ground overlay's position,
 * size, bounds, bearing, image, transparency, z-index, visibility, tag and clickability, or remove
 * it. Each method forwards to the delegate and turns the checked RemoteException into an unchecked
 * RuntimeRemoteException, so callers need no try blocks. No state is kept locally, and every
 * getter asks the delegate again.
 */
package maps.model;

import com.google.android.gms.maps.model.BitmapDescriptor;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import maps.model.internal.GroundOverlayDelegate;
import com.google.android.gms.common.internal.Preconditions;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Thin facade with no fields besides the delegate, so two instances that share a delegate act on
 * the same overlay.
 */
public final class GroundOverlay {
    /**
     * Non-null from construction onward, which lets every method call it without a null check.
     */
    public final GroundOverlayDelegate delegate;

    public GroundOverlay(GroundOverlayDelegate delegate) {
        // Rejects a null delegate here, so failures show up at creation and not on the first later
        // call.
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    public final String getId() {
        try {
            return this.delegate.getId();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setPosition(LatLng latLng) {
        try {
            this.delegate.setPosition(latLng);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final LatLng getPosition() {
        try {
            return this.delegate.getPosition();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Sets both width and height; the one-argument overload below passes only the width.
     */
    public final void setDimensions(float width, float height) {
        try {
            this.delegate.setDimensions(width, height);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setDimensions(float width) {
        try {
            this.delegate.setDimensions(width);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final float getWidth() {
        try {
            return this.delegate.getWidth();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final float getHeight() {
        try {
            return this.delegate.getHeight();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Forwards to setPositionFromBounds, so the bounds are applied as a new position rather than
     * stored as a separate value.
     */
    public final void setBounds(LatLngBounds bounds) {
        try {
            this.delegate.setPositionFromBounds(bounds);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final LatLngBounds getBounds() {
        try {
            return this.delegate.getBounds();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final float getBearing() {
        try {
            return this.delegate.getBearing();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setBearing(float bearing) {
        try {
            this.delegate.setBearing(bearing);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setImage(@NonNull BitmapDescriptor imageDescriptor) {
        // Checked before the try block, so a null image throws at once with this message and no
        // remote call is made.
        Preconditions.checkNotNull(imageDescriptor, "imageDescriptor must not be null");

        try {
            // The descriptor supplies the IObjectWrapper form of the image, which is what the
            // delegate accepts.
            IObjectWrapper wrapper = imageDescriptor.zza();
            this.delegate.setImage(wrapper);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setTransparency(float transparency) {
        try {
            this.delegate.setTransparency(transparency);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final float getTransparency() {
        try {
            return this.delegate.getTransparency();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setZIndex(float zIndex) {
        try {
            this.delegate.setZIndex(zIndex);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final float getZIndex() {
        try {
            return this.delegate.getZIndex();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setVisible(boolean visible) {
        try {
            this.delegate.setVisible(visible);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final boolean isVisible() {
        try {
            return this.delegate.isVisible();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Any object that is not a GroundOverlay, null included, is unequal without a remote call.
     * Otherwise the two delegates are compared remotely.
     */
    @Override
    public final boolean equals(Object obj) {
        if(!(obj instanceof GroundOverlay)) {
            return false;
        } else {
            try {
                return this.delegate.equalsRemote(((GroundOverlay)obj).delegate);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }

    @Override
    public final int hashCode() {
        try {
            return this.delegate.hashCodeRemote();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setTag(@Nullable Object tag) {
        try {
            // Any object, null included, is wrapped in an ObjectWrapper so it can be passed as an
            // IObjectWrapper; getTag unwraps it again.
            this.delegate.setTag(ObjectWrapper.wrap(tag));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Nullable
    public final Object getTag() {
        try {
            return ObjectWrapper.unwrap(this.delegate.getTag());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setClickable(boolean clickable) {
        try {
            this.delegate.setClickable(clickable);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final boolean isClickable() {
        try {
            return this.delegate.isClickable();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * After this, calls on the same instance still reach the delegate, and what they do then
     * depends on the delegate.
     */
    public final void remove() {
        try {
            this.delegate.remove();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
