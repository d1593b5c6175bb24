/*
 * Implements the PlacesApi2 entry points by wrapping each request in an operation object bound to
 * PlacesOptions.API and the given client, then handing that operation to the same client.
 */
package places.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.PlaceReport;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.internal.Preconditions;
import places.CurrentPlaceRequest;
import places.LikelihoodResult;
import places.PlacesApi2;
import places.PlacesOptions;

public final class PlacesApiImpl implements PlacesApi2 {

    @Override
    public final PendingResult<LikelihoodResult> getCurrentPlace(@NonNull com.google.android.gms.common.api.c_2 client, @Nullable CurrentPlaceRequest currentPlaceRequest) {
        // currentPlaceRequest may be null and is passed on without a check.
        return client.l(new CurrentPlaceOperation(this, PlacesOptions.API, client, currentPlaceRequest));
    }

    @Override
    public final PendingResult<Status> reportPlace(@NonNull com.google.android.gms.common.api.c_2 client, @NonNull PlaceReport placeReport) {
        // A null report throws here with the message "report == null", before any operation is
        // built.
        Preconditions.checkNotNull(placeReport, "report == null");
        return client.m(new ReportPlaceOperation(this, PlacesOptions.API, client, placeReport));
    }
}
