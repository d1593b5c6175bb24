package places.internal;

import android.os.Parcel;
import android.os.Parcelable;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * An autocomplete prediction as it travels in a parcel (what places.AutocompletePrediction reads):
 * the place id, its type ids, the full, primary and secondary texts with the matched ranges of
 * each, and an int (field 5). Fields as DetailedResultCreator reads them: 1 full text, 2 place id,
 * 3 types, 4 full-text matches, 5 the int, 6 primary text, 7 its matches, 8 secondary text, 9 its
 * matches. PredictionRef.freeze() gives one.
 */
public final class PlaceDetails extends AbstractSafeParcelable implements places.AutocompletePrediction {
    public static final Parcelable.Creator<PlaceDetails> CREATOR = new DetailedResultCreator();

    public final String placeId;
    public final List<Integer> placeTypes;
    public final int int5;
    public final String fullText;
    public final List<Substring> fullTextMatches;
    public final String primaryText;
    public final List<Substring> primaryTextMatches;
    public final String secondaryText;
    public final List<Substring> secondaryTextMatches;

    public PlaceDetails(String placeId, List<Integer> placeTypes, int int5, String fullText,
                        List<Substring> fullTextMatches, String primaryText, List<Substring> primaryTextMatches,
                        String secondaryText, List<Substring> secondaryTextMatches) {
        this.placeId = placeId;
        this.placeTypes = placeTypes;
        this.int5 = int5;
        this.fullText = fullText;
        this.fullTextMatches = fullTextMatches;
        this.primaryText = primaryText;
        this.primaryTextMatches = primaryTextMatches;
        this.secondaryText = secondaryText;
        this.secondaryTextMatches = secondaryTextMatches;
    }

    /** The text with the style laid over each matched range (a copy of the style per range); plain when style is null. */
    static CharSequence styled(String text, List<Substring> matches, CharacterStyle style) {
        if (text == null) {
            return "";
        }
        if (style == null || matches == null) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        for (Substring match : matches) {
            spannable.setSpan(CharacterStyle.wrap(style), match.offset, match.offset + match.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    @Override
    public CharSequence getFullText(CharacterStyle characterStyleToMatch) {
        return styled(fullText, fullTextMatches, characterStyleToMatch);
    }

    @Override
    public String getPlaceId() {
        return placeId;
    }

    @Override
    public CharSequence getPrimaryText(CharacterStyle characterStyleToMatch) {
        return styled(primaryText, primaryTextMatches, characterStyleToMatch);
    }

    @Override
    public CharSequence getSecondaryText(CharacterStyle characterStyleToMatch) {
        return styled(secondaryText, secondaryTextMatches, characterStyleToMatch);
    }

    @Override
    public List<Integer> getPlaceTypes() {
        return placeTypes;
    }

    @Override
    public places.AutocompletePrediction freeze() {
        return this;
    }

    @Override
    public boolean isDataValid() {
        return true;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, fullText, false);
        SafeParcelWriter.writeString(out, 2, placeId, false);
        SafeParcelWriter.writeIntegerList(out, 3, placeTypes, false);
        SafeParcelWriter.writeTypedList(out, 4, fullTextMatches, false);
        SafeParcelWriter.writeInt(out, 5, int5);
        SafeParcelWriter.writeString(out, 6, primaryText, false);
        SafeParcelWriter.writeTypedList(out, 7, primaryTextMatches, false);
        SafeParcelWriter.writeString(out, 8, secondaryText, false);
        SafeParcelWriter.writeTypedList(out, 9, secondaryTextMatches, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
