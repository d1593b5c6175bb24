/*
 * Base for API calls that report failure as a PhotoResult.
 */
package places;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;

import com.google.android.gms.common.api.Result;

/**
 * Base class for API calls whose failed result is a {@link PhotoResult}.
 */
public abstract class PredictionCallback<A extends Api.Client> extends BaseImplementation.ApiMethodImpl {

    public PredictionCallback(Api api, GoogleApiClient googleApiClient) {
        // Passes the API and client to the base API-call implementation.
        super(api, googleApiClient);
    }

    @Override
    public Result createFailedResult(Status status) {
        // A failure yields a PhotoResult holding the given status, with null as its second
        // argument.
        return new PhotoResult(status, null);
    }
}
