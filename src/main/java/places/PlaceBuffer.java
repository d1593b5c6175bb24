package places;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import androidx.annotation.Nullable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.data.AbstractDataBuffer;

/**
 * Data structure for a collection of places.
 */
@Deprecated
public class PlaceBuffer extends AbstractDataBuffer<Place> implements Result {
    public final Status status;
    public final String attributions;

    /**
     * Constructs a place buffer from a DataHolder object.
     *
     * @param dataHolder the {@link DataHolder} holding the places.
     */
    public PlaceBuffer(DataHolder dataHolder) {
        super(dataHolder);
        // Status and attributions are fixed at construction. AutocompletePredictionBuffer instead
        // derives its status on each call.
        status = StatusHelper.toStatus(dataHolder.getStatusCode());

        // Without a bundle from getMetadata(), attributions stay null. It is called twice, once to test and
        // once to read.
        if (dataHolder.getMetadata() != null) {
            attributions = dataHolder.getMetadata().getString("com.google.android.gms.location.places.PlaceBuffer.ATTRIBUTIONS_EXTRA_KEY");
        } else {
            attributions = null;
        }
    }

    @Override
    public Place get(int index) {
        // Returns a new row object per call over the shared holder.
        return new places.internal.PlaceRef(mDataHolder, index);
    }

    @Override
    public Status getStatus() {
        return status;
    }

    /**
     * Returns attributions from the server. Can be null.
     */
    @Nullable
    public CharSequence getAttributions() {
        return attributions;
    }
}
