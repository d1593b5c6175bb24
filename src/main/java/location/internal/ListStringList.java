/*
 * Bundles a list of StatusResult pairs, a String tag and a list of ClientIdentity into one
 * SafeParcelable. The fields are set only by the constructor, and the lists are kept as the caller
 * passed them.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * A list of StatusResult (id 1), a tag (id 2) and the client identities (id 3), read back by
 * ListStringListCreator.
 */
public final class ListStringList extends AbstractSafeParcelable {
    /**
     * A raw creator, so createFromParcel returns Object and callers cast it.
     */
    public static final Parcelable.Creator CREATOR = new ListStringListCreator();
    public final List<StatusResult> results;
    public final String tag;
    public final List<ClientIdentity> clients;

    public ListStringList(List<StatusResult> results, String tag, List<ClientIdentity> clients) {
        this.results = results;
        this.tag = tag;
        this.clients = clients;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null list writes no field at all, so a reader finds id 1 absent.
        SafeParcelWriter.writeTypedList(parcel, 1, this.results, false);
        // A null tag is likewise left out of the parcel rather than written as null.
        SafeParcelWriter.writeString(parcel, 2, this.tag, false);
        SafeParcelWriter.writeTypedList(parcel, 3, this.clients, false);
        // Fills in the object size reserved at headerPosition, so a reader can skip the whole
        // object.
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
