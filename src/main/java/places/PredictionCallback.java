package places;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.c_2;

import com.google.android.gms.common.api.Result;

/**
 * Base class for API calls whose failed result is a {@link PhotoResult}.
 */
public abstract class PredictionCallback<A extends a_2.f_2> extends ApiMethods.ApiMethod {

    public PredictionCallback(a_2 api, c_2 googleApiClient) {
        super(api, googleApiClient);
    }

    @Override
    public Result createFailedResult(Status status) {
        // A failure becomes a PhotoResult with the status and a null payload. PlacesCallbacks
        // delivers PhotoResult values to this type.
        return new PhotoResult(status, null);
    }
}
