/*
 * Rebuilds an OfferWalletObject from a safe parcel. It reads the object header for the end offset,
 * then routes each field header by id into one of four locals and passes them to the constructor.
 * The nested common object is decoded by the library's CommonWalletObject creator, inside its own
 * header and size.
 */
package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wallet.wobs.CommonWalletObject;

/**
 * Reads an OfferWalletObject by the field ids of its writeToParcel: version (1), class id (2),
 * title (3), common object (4). Absent ones stay 0 or null; unknown ids are skipped.
 */
public final class OfferWalletObjectCreator implements Parcelable.Creator<OfferWalletObject> {
    @Override
    public OfferWalletObject createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        String classId = null;
        String title = null;
        CommonWalletObject commonWalletObject = null;
        // A parcel with no fields skips this loop and yields OfferWalletObject(0, null, null,
        // null); a repeated id keeps its last value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    // Nothing here checks the version, so any value the sender wrote is passed
                    // through unchanged.
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    classId = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    title = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    commonWalletObject = SafeParcelReader.createParcelable(parcel, header, CommonWalletObject.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if decoding ran past end instead of landing on it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new OfferWalletObject(versionCode, classId, title, commonWalletObject);
    }

    @Override
    public OfferWalletObject[] newArray(int size) {
        return new OfferWalletObject[size];
    }
}
