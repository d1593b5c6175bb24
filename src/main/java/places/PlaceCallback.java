package places;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.c_2;

import com.google.android.gms.common.api.Result;

/**
 * Base class for API calls whose failed result is a {@link PhotoMetadata}.
 */
public abstract class PlaceCallback<A extends a_2.f_2> extends ApiMethods.ApiMethod {

    public PlaceCallback(a_2 api, c_2 googleApiClient) {
        super(api, googleApiClient);
    }

    @Override
    public Result createFailedResult(Status status) {
        // A failure becomes a PhotoMetadata with the status and a null payload. PlacesCallbacks
        // delivers PhotoMetadata values to this type.
        return new PhotoMetadata(status, null);
    }
}
