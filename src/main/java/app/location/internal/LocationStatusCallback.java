/*
 * Adapts a fused-location binder callback to an API call's result holder. onLocationResult takes
 * the Status out of the incoming result and sets it on the holder.
 */
package app.location.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

public final class LocationStatusCallback extends FusedLocationCallbackStub {
    public final BaseImplementation.ResultHolder<Status> callback;

    public LocationStatusCallback(BaseImplementation.ResultHolder<Status> callback) {
        this.callback = callback;
    }

    @Override
    public final void onLocationResult(StatusResult fusedLocationProviderResult) {
        this.callback.setResult(fusedLocationProviderResult.getStatus());
    }

    @Override
    public final void onConnectionLost() {
    }
}
