/*
 * Rebuilds a LoyaltyWalletObject from a safe parcel. Twenty-two locals start at their defaults. A
 * loop then reads field headers until the object's end offset and routes each one by id into a
 * single local. Strings, the int and the boolean use plain reads; single nested objects use
 * createParcelable; lists of nested objects use createTypedList with the element type's creator.
 * The locals are then passed positionally to the constructor, so their order there must match its
 * parameter order.
 */
package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.util.ArrayUtils;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import walletobjects.Balance;
import walletobjects.DateRange;
import walletobjects.Image;
import walletobjects.InfoModule;
import walletobjects.Link;
import walletobjects.Message2;

/**
 * Reads a LoyaltyWalletObject by the field ids of its writeToParcel (2 to 23). Absent strings and
 * objects stay null, absent lists empty (the defaults its fields declare); unknown ids are skipped.
 */
public final class LoyaltyWalletObjectCreator implements Parcelable.Creator<LoyaltyWalletObject> {
    @Override
    public LoyaltyWalletObject createFromParcel(Parcel parcel) {
        // End offset of this object. Bytes past it belong to whatever follows in the parcel and
        // are not read here.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String objectId = null;
        String classId = null;
        String label = null;
        String holderName = null;
        String issuerName = null;
        String programName = null;
        String pointsLabel = null;
        String secondaryLabel = null;
        String legacyLabel = null;
        String barcodeValue = null;
        int pointsBalance = 0;
        // A present id replaces this empty list with a freshly decoded one rather than appending
        // to it.
        ArrayList<InfoModule> infoModules = ArrayUtils.newArrayList();
        Balance balance = null;
        ArrayList<LatLng> locations = ArrayUtils.newArrayList();
        String legacyCode = null;
        String legacyNote = null;
        ArrayList<Message2> messages = ArrayUtils.newArrayList();
        boolean active = false;
        ArrayList<Link> links = ArrayUtils.newArrayList();
        ArrayList<Image> images = ArrayUtils.newArrayList();
        ArrayList<Link> textModules = ArrayUtils.newArrayList();
        DateRange dateRange = null;
        // For example, a parcel holding only id 2 and id 19 (true) gives objectId set and active
        // true. Every other string and object stays null, pointsBalance stays 0 and the six lists
        // stay empty. A repeated id keeps the last value read.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    objectId = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    classId = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    holderName = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    issuerName = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    programName = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    pointsLabel = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    secondaryLabel = SafeParcelReader.createString(parcel, header);
                    break;
                case 10:
                    legacyLabel = SafeParcelReader.createString(parcel, header);
                    break;
                case 11:
                    barcodeValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 12:
                    pointsBalance = SafeParcelReader.readInt(parcel, header);
                    break;
                case 13:
                    // createTypedList reads a count and then that many elements, each decoded by
                    // InfoModule's creator. Ids 15, 18, 20, 21 and 22 follow the same pattern with
                    // their own creators.
                    infoModules = SafeParcelReader.createTypedList(parcel, header, InfoModule.CREATOR);
                    break;
                case 14:
                    balance = SafeParcelReader.createParcelable(parcel, header, Balance.CREATOR);
                    break;
                case 15:
                    locations = SafeParcelReader.createTypedList(parcel, header, LatLng.CREATOR);
                    break;
                case 16:
                    legacyCode = SafeParcelReader.createString(parcel, header);
                    break;
                case 17:
                    legacyNote = SafeParcelReader.createString(parcel, header);
                    break;
                case 18:
                    messages = SafeParcelReader.createTypedList(parcel, header, Message2.CREATOR);
                    break;
                case 19:
                    active = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 20:
                    links = SafeParcelReader.createTypedList(parcel, header, Link.CREATOR);
                    break;
                case 21:
                    images = SafeParcelReader.createTypedList(parcel, header, Image.CREATOR);
                    break;
                case 22:
                    // Uses the same Link creator as id 20 but fills a separate local, so the two
                    // lists never mix.
                    textModules = SafeParcelReader.createTypedList(parcel, header, Link.CREATOR);
                    break;
                case 23:
                    dateRange = SafeParcelReader.createParcelable(parcel, header, DateRange.CREATOR);
                    break;
                default:
                    // Advances by the size in the field header, so ids above 23 are stepped over
                    // without losing alignment.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the position has gone past end instead of stopping on it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow the declaration order of the locals, which is the id order 2 to 23.
        // Reordering them would put values into the wrong fields without any error wherever types
        // coincide, as with the ten leading strings.
        return new LoyaltyWalletObject(objectId, classId, label, holderName, issuerName, programName, pointsLabel, secondaryLabel, legacyLabel, barcodeValue, pointsBalance, infoModules, balance, locations, legacyCode, legacyNote, messages, active, links, images, textModules, dateRange);
    }

    @Override
    public LoyaltyWalletObject[] newArray(int size) {
        return new LoyaltyWalletObject[size];
    }
}
