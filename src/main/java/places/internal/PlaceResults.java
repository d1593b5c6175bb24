/*
 * Wraps the place likelihoods and the autocomplete predictions in one safe parcel. writeToParcel
 * puts both typed lists inside an object header, so a reader can find where the object ends and
 * skip ids it does not know.
 */
package places.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * Two lists in one parcel, as PlaceResultCreator reads them: field 1 place likelihoods, field 2
 * autocomplete predictions (PlaceDetails).
 */
public final class PlaceResults extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PlaceResults> CREATOR = new PlaceResultCreator();

    public final List<PlaceLikelihood> likelihoods;
    public final List<PlaceDetails> predictions;

    public PlaceResults(List<PlaceLikelihood> likelihoods, List<PlaceDetails> predictions) {
        this.likelihoods = likelihoods;
        this.predictions = predictions;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // beginObjectHeader reserves a size slot that finishObjectHeader fills once both lists are
        // written, so every field write must sit between the two calls. With the false flag, a
        // null list is left out rather than written as an explicit null.
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeTypedList(out, 1, likelihoods, false);
        SafeParcelWriter.writeTypedList(out, 2, predictions, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
