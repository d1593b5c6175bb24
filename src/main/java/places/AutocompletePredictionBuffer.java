/*
 * Exposes autocomplete predictions stored in a DataHolder as a buffer that is also an API Result.
 */
package places;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.data.AbstractDataBuffer;
import places.internal.PredictionRef;

/**
 * <p>Data buffer of {@link AutocompletePrediction}.
 */
@Deprecated
public class AutocompletePredictionBuffer extends AbstractDataBuffer<AutocompletePrediction> implements
    Result {

    public AutocompletePredictionBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    @Override
    public AutocompletePrediction get(int index) {
        // Returns a new PredictionRef over the shared holder on every call; nothing is cached per
        // index.
        return new PredictionRef(mDataHolder, index);
    }

    @Override
    public Status getStatus() {
        // The status is recomputed from the holder's status code on each call.
        return StatusHelper.toStatus(mDataHolder.getStatusCode());
    }

    /**
     * Returns the String representation of this AutocompletePredictionBuffer object.
     */
    @Override
    public String toString() {
        // Only the status goes into the text, not the predictions.
        return Objects.toStringHelper(this)
                .add("status", getStatus())
                .toString();
    }
}
