package places;

import com.google.android.gms.common.api.DataBufferResponse;

/**
 * Represents the result of an autocomplete request, which wraps an
 * {@link AutocompletePredictionBuffer}.
 */
@Deprecated
public class AutocompleteResult extends DataBufferResponse<AutocompletePrediction, AutocompletePredictionBuffer> {

    /**
     * Returns the String representation of the wrapped result.
     */
    @Override
    public String toString() {
        // Prints whatever the wrapped buffer's toString gives, which is only its status.
        return getResult().toString();
    }
}
