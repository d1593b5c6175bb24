package app.location.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.b_2;

/**
 * Forwards only the Status of each result to the waiting operation.
 */
public final class LocationStatusCallback extends FusedLocationCallbackStub {
    public final b_2.b_3<Status> callback;

    public LocationStatusCallback(b_2.b_3<Status> callback) {
        this.callback = callback;
    }

    @Override
    public final void onLocationResult(StatusResult fusedLocationProviderResult) {
        this.callback.a(fusedLocationProviderResult.getStatus());
    }

    /**
     * Loss of connection is ignored, and the operation is not completed here.
     */
    @Override
    public final void onConnectionLost() {
    }
}
