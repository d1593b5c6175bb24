/*
 * Pairs a place entity with a float likelihood and moves the pair through a Parcel. writeToParcel
 * writes the place under id 1 and the likelihood under id 2 inside an object header. CREATOR reads
 * the same ids back into a new instance.
 */
package places.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import places.PhotoRequest;

/**
 * A place with the likelihood that the device is there, as PlaceResults carries it (field 1 of
 * PlaceResultCreator): field 1 the place entity, field 2 the likelihood.
 */
public final class PlaceLikelihood extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PlaceLikelihood> CREATOR = new Parcelable.Creator<PlaceLikelihood>() {
        @Override
        public PlaceLikelihood createFromParcel(Parcel parcel) {
            // The returned value is the parcel position where this object ends; the loop reads
            // fields until it gets there.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            PhotoRequest place = null;
            // If id 2 is absent, the likelihood stays 0; if id 1 is absent, the place stays null.
            float likelihood = 0.0f;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                // Fields are matched by id, not by order, so they may arrive in any order. A
                // repeated id keeps its last value.
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        place = SafeParcelReader.createParcelable(parcel, header, PhotoRequest.CREATOR);
                        break;
                    case 2:
                        likelihood = SafeParcelReader.readFloat(parcel, header);
                        break;
                    default:
                        // An unknown id is skipped by the size recorded in its header, so a parcel
                        // with extra fields still reads.
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            // This checks that reading stopped exactly at the object's end and throws if it went
            // past.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new PlaceLikelihood(place, likelihood);
        }

        @Override
        public PlaceLikelihood[] newArray(int size) {
            return new PlaceLikelihood[size];
        }
    };

    public final PhotoRequest place;
    public final float likelihood;

    public PlaceLikelihood(PhotoRequest place, float likelihood) {
        this.place = place;
        this.likelihood = likelihood;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 1, place, flags, false);
        SafeParcelWriter.writeFloat(out, 2, likelihood);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
