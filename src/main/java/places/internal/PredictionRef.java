/*
 * Exposes one prediction row of a DataHolder through the AutocompletePrediction interface, reading
 * its columns only when a getter asks. Each text getter pairs a text column with its own matches
 * column and hands both, with the caller's style, to PlaceDetails.styled. freeze() reads every
 * column and builds a PlaceDetails that holds the values itself instead of reading the holder.
 */
package places.internal;

import android.text.style.CharacterStyle;

import com.google.android.gms.common.data.DataHolder;

import java.util.Collections;
import java.util.List;

import places.AutocompletePrediction;

/**
 * One row of an AutocompletePredictionBuffer: reads the prediction's columns through
 * SafeDataBufferRef (texts as strings, type ids and matched ranges as list columns); freeze()
 * copies the row into a PlaceDetails.
 */
public final class PredictionRef extends SafeDataBufferRef implements AutocompletePrediction {
    public PredictionRef(DataHolder dataHolder, int dataRow) {
        super(dataHolder, dataRow);
    }

    /**
     * Texts are read with an empty-string default, unlike getPlaceId, which defaults to null.
     */
    private String fullText() {
        return getString("full_text", "");
    }

    private String primaryText() {
        return getString("primary_text", "");
    }

    private String secondaryText() {
        return getString("secondary_text", "");
    }

    /**
     * Shared by the three text getters and freeze(). The column name picks which text's matched
     * ranges are read, and an empty list is the default.
     */
    private List<Substring> matches(String column) {
        return getParcelableList(column, Substring.CREATOR, Collections.<Substring>emptyList());
    }

    @Override
    public CharSequence getFullText(CharacterStyle characterStyleToMatch) {
        return PlaceDetails.styled(fullText(), matches("full_text_matches"), characterStyleToMatch);
    }

    @Override
    public String getPlaceId() {
        return getString("place_id", null);
    }

    @Override
    public CharSequence getPrimaryText(CharacterStyle characterStyleToMatch) {
        return PlaceDetails.styled(primaryText(), matches("primary_text_matches"), characterStyleToMatch);
    }

    @Override
    public CharSequence getSecondaryText(CharacterStyle characterStyleToMatch) {
        return PlaceDetails.styled(secondaryText(), matches("secondary_text_matches"), characterStyleToMatch);
    }

    @Override
    public List<Integer> getPlaceTypes() {
        return getIntegerList("place_types", Collections.<Integer>emptyList());
    }

    @Override
    public AutocompletePrediction freeze() {
        // The int5 column, defaulting to 0, is the third argument. Each text is followed by its
        // own matches column, in the same pairing the styled getters use.
        return new PlaceDetails(getPlaceId(), getPlaceTypes(), getInt("int5", 0), fullText(),
                matches("full_text_matches"), primaryText(), matches("primary_text_matches"),
                secondaryText(), matches("secondary_text_matches"));
    }
}
