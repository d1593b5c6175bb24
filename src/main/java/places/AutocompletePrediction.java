package places;

import android.text.style.CharacterStyle;

import java.util.List;

import androidx.annotation.Nullable;
import com.google.android.gms.common.data.Freezable;

/** A place prediction returned from an autocomplete request. */
@Deprecated
public interface AutocompletePrediction extends Freezable<AutocompletePrediction> {
    /**
     * Returns the full descriptive text for the place.
     *
     * @param characterStyleToMatch the style used to highlight matched terms; may be null.
     */
    CharSequence getFullText(@Nullable CharacterStyle characterStyleToMatch);

    /** Returns the identifier of the place, or null. */
    @Nullable
    String getPlaceId();

    /**
     * Returns the primary text describing the place.
     *
     * @param characterStyleToMatch the style used to highlight matched terms; may be null.
     */
    CharSequence getPrimaryText(@Nullable CharacterStyle characterStyleToMatch);

    /**
     * Returns the secondary text describing the place.
     *
     * @param characterStyleToMatch the style used to highlight matched terms; may be null.
     */
    CharSequence getSecondaryText(@Nullable CharacterStyle characterStyleToMatch);

    /** Returns the list of place types that apply to the place, or null. */
    @Nullable
    List<Integer> getPlaceTypes();
}
