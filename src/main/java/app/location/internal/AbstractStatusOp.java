package app.location.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.c_2;

import api.Result;
import location.internal.LocationServices;

public abstract class AbstractStatusOp extends LocationServices.LocationApiMethod {
    public AbstractStatusOp(c_2 apiClient) {
        super(apiClient);
    }

    /**
     * A failed or interrupted call gives back its Status itself as the result.
     */
    @Override
    public Result k(Status status) {
        return status;
    }
}
