package places;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.maps.model.LatLngBounds;

import javax.annotation.Nullable;

import androidx.annotation.NonNull;
import com.google.android.gms.common.api.PendingResult;

/**
 * An interface describing the supported Places API calls.
 */
@Deprecated
public interface PlacesApi {

  /**
   * Retrieves Place Autocomplete predictions in response to a search term.
   *
   * @param query the search target for generating predictions.
   */
  public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(
      @NonNull GoogleApiClient apiClient,
      @Nullable String query,
      @Nullable LatLngBounds bounds,
      @Nullable AutocompleteFilter filter);

  /**
   * Returns a {@link PlaceBuffer} for the given request.
   */
  @Deprecated
  public PendingResult<PlaceBuffer> getAutocompletePredictionsBySession(
      @NonNull GoogleApiClient apiClient,
      @NonNull PhotoRequest session);

  /**
   * Retrieves a collection of places, identified by their place IDs.
   *
   * @param placeIds a place ID or an array of place IDs.
   */
  public PendingResult<PlaceBuffer> getPlacesById(@NonNull GoogleApiClient apiClient, @NonNull String... placeIds);

  /**
   * Single-id lookup. Its pending result carries a PhotoMetadata, the same type PlaceCallback
   * builds for a failure, unlike getPlacesById, which yields a PlaceBuffer.
   */
  public PendingResult<PhotoMetadata> getPlaceById(@NonNull GoogleApiClient apiClient,
                                                   @NonNull String placeId);
}
