/*
 * Base for API calls that report failure as a PhotoMetadata result.
 */
package places;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;

import com.google.android.gms.common.api.Result;

/**
 * Base class for API calls whose failed result is a {@link PhotoMetadata}.
 */
public abstract class PlaceCallback<A extends Api.Client> extends BaseImplementation.ApiMethodImpl {

    /**
     * Passes the API and client to the base API-call implementation.
     */
    public PlaceCallback(Api api, GoogleApiClient googleApiClient) {
        super(api, googleApiClient);
    }

    @Override
    public Result createFailedResult(Status status) {
        // A failure yields a PhotoMetadata holding the given status, with null as its second
        // argument.
        return new PhotoMetadata(status, null);
    }
}
