/*
 * Base for location API calls whose result is a plain Status. On failure, createFailedResult
 * returns the given Status itself, since Status already implements Result.
 */
package app.location.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.common.api.Result;
import location.internal.LocationServices;

public abstract class AbstractStatusOp extends LocationServices.LocationApiMethod {
    public AbstractStatusOp(GoogleApiClient apiClient) {
        super(apiClient);
    }

    @Override
    public Result createFailedResult(Status status) {
        return status;
    }
}
