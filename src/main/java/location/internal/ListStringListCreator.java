/*
 * Decodes a ListStringList from a safe-parcel Parcel. Field 1 is read as a typed list of
 * StatusResult, field 2 as a String and field 3 as a list of ClientIdentity, and other ids are
 * skipped. The constructor receives them in the order list, string, identities. Any field that was
 * not present is passed as null.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import com.google.android.gms.common.internal.ClientIdentity;

public final class ListStringListCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String string = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList statusResults = null;
        ArrayList identities = null;
        // Headers are read until dataPosition reaches the end offset from validateObjectHeader.
        // Afterwards, ensureAtEnd checks that the last field did not read past that offset.
        while (parcel.dataPosition() < end) {
            ArrayList nextIdentities;
            String nextString;
            ArrayList nextStatusResults;
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                default: {
                    nextIdentities = identities;
                    nextString = string;
                    nextStatusResults = statusResults;
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 3: {
                    nextStatusResults = statusResults;
                    nextString = string;
                    nextIdentities = SafeParcelReader.createTypedList(parcel, header, ClientIdentity.CREATOR);
                    break;
                }
                case 2: {
                    nextIdentities = identities;
                    nextStatusResults = statusResults;
                    nextString = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 1: {
                    nextIdentities = identities;
                    nextString = string;
                    nextStatusResults = SafeParcelReader.createTypedList(parcel, header, StatusResult.CREATOR);
                }
            }
            // Every branch assigns all three next variables, so only the field just read changes
            // here. A repeated id replaces its earlier value.
            string = nextString;
            statusResults = nextStatusResults;
            identities = nextIdentities;
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ListStringList(statusResults, string, identities);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ListStringList[size];
    }
}
