package places;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.b_2;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.maps.model.LatLngBounds;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import common.PendingResultUtil;
import exceptions.ApiExceptionMapper;
import places.internal.PlacesApiImpl;
import tasks.Task;

/**
 * A client to the Places API.
 */
@Deprecated
public class PlacesClient extends b_2<PlacesApiOptions> {

    /**
     * Creates a client bound to the given context.
     */
    public PlacesClient(@NonNull Context context, @NonNull PlacesApiOptions options) {
        // Both constructors bind the same API and a fresh ApiExceptionMapper. They differ only in
        // taking a Context or an Activity.
        super(context, PlacesOptions.API, options, new ApiExceptionMapper());
    }

    /**
     * Creates a client bound to the given activity.
     */
    public PlacesClient(@NonNull Activity clientActivity, @NonNull PlacesApiOptions options) {
        super(clientActivity, PlacesOptions.API, options, new ApiExceptionMapper());
    }

    /**
     * @param session the {@link PhotoRequest} to send.
     */
    @Deprecated
    public Task<PlaceBufferResult> getCurrentPlace(
            @NonNull PhotoRequest session) {
        // Each call passes a new PlaceBufferResult, so no response object is shared between tasks.
        return PendingResultUtil.toResponseTask(PlacesOptions.PLACES_API.getAutocompletePredictionsBySession(m(), session), new PlaceBufferResult());
    }

    /**
     * Allows autocomplete predictions to be requested for places being searched.
     *
     * @param query  the search target for generating predictions.
     * @param bounds a {@link LatLngBounds} for the request.
     * @param mode   one of {@link Mode#MODE_1} or {@link Mode#MODE_2}
     */
    public Task<AutocompleteResult> getAutocompletePredictions(
            @Nullable String query,
            @Nullable LatLngBounds bounds,
            int mode,
            @Nullable AutocompleteFilter filter) {

        // The cast requires PLACES_API to be a PlacesApiImpl, because the overload taking mode
        // exists only there, not on PlacesApi.
        return PendingResultUtil
                .toResponseTask(((PlacesApiImpl) PlacesOptions.PLACES_API).getAutocompletePredictions(m(), query, bounds, mode, filter), new AutocompleteResult());
    }

    /**
     * Same as above, using {@link Mode#MODE_1}.
     */
    public Task<AutocompleteResult> getAutocompletePredictions(
            @Nullable String query,
            @Nullable LatLngBounds bounds,
            @Nullable AutocompleteFilter filter) {
        // Same request with mode fixed to MODE_1.
        return getAutocompletePredictions(query, bounds, Mode.MODE_1, filter);
    }


    public Task<PlaceBufferResult> getPlacesById(@NonNull String... placeIds) {
        return PendingResultUtil.toResponseTask(PlacesOptions.PLACES_API.getPlacesById(m(), placeIds), new PlaceBufferResult());
    }

    /**
     * @param placeId   ID of the place to look up.
     */
    public Task<PlaceResult> getPlaceById(@NonNull String placeId) {
        return PendingResultUtil
                .toResponseTask(PlacesOptions.PLACES_API.getPlaceById(m(), placeId), new PlaceResult());
    }

    /**
     * Fetches a photo using the maximum width and height of the given request.
     */

    public Task<PhotoResultConverter> fetchPhoto(@NonNull PhotoFetchRequest photoMetadata) {
        // Uses the request's own maximum width and height. fetchPhotoWithSize declares both must
        // be at least 1.
        return fetchPhotoWithSize(photoMetadata, photoMetadata.getMaxWidth(),
                photoMetadata.getMaxHeight());
    }

    public Task<PhotoResultConverter> fetchPhotoWithSize(
            @NonNull PhotoFetchRequest photoMetadata, @IntRange(from = 1) int width,
            @IntRange(from = 1) int height) {
        // The cast requires PLACES_API to be a PlacesApiImpl, since getScaledPhoto is not declared
        // on PlacesApi.
        return PendingResultUtil
                .toResponseTask(((PlacesApiImpl) PlacesOptions.PLACES_API).getScaledPhoto(m(), photoMetadata, width, height), new PhotoResultConverter());
    }



    /**
     * Source retention means Mode is gone after compilation. Callers pass the plain ints 1 or 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
        int MODE_1 = 1;
        int MODE_2 = 2;
    }
}
