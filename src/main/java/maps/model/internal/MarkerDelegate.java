package maps.model.internal;

import android.os.IInterface;

/**
 * One marker on the map, as the marker click and drag listeners receive it (descriptor
 * com.google.android.gms.maps.model.internal.IMarkerDelegate). The listeners only pass it on.
 */
public interface MarkerDelegate extends IInterface {
}
