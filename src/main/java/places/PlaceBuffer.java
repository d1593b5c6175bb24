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
        status = StatusHelper.toStatus(dataHolder.x4());

        // Without a bundle from K(), attributions stay null. K() is called twice, once to test and
        // once to read.
        if (dataHolder.K() != null) {
            attributions = dataHolder.K().getString("com.google.android.gms.location.places.PlaceBuffer.ATTRIBUTIONS_EXTRA_KEY");
        } else {
            attributions = null;
        }
    }

    @Override
    public Place get(int index) {
        // Returns a new row object per call over the shared holder.
        return new com.google.android.gms.location.places.internal.a_2(dataHolder, index);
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
