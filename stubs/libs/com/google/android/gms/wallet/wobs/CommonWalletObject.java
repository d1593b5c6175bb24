/*
 * Builds the object field by field from a parcel, reading each header's id until the object's end
 * and skipping ids it does not know, so an id that is absent leaves its default: null strings, 0,
 * false and the empty lists set at construction. J4() makes a new empty object and returns a
 * builder bound to it, whose setters write straight into that object and whose list methods
 * append, so x() returns the same instance and later builder calls still change it. The getters
 * return the lists themselves, not copies.
 */
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.util.ArrayUtils;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;

import walletobjects.Balance;
import walletobjects.Image;
import walletobjects.InfoModule;
import walletobjects.Link;
import walletobjects.Message2;

/**
 * Stand-in for play-services-wallet's CommonWalletObject, which no registry here serves: the values
 * a wallet object shares (ids, names, labels, points, lists), under the obfuscated member names the
 * wallet copies call (J4() hands out the builder a_2; the getters are A4..z4 and getId). It is
 * parcelled by field under ids 1 to 20; the wallet object types are the tree's walletobjects.
 */
public final class CommonWalletObject extends AbstractSafeParcelable {
    String id;
    String classId;
    String issuerName;
    String programName;
    String holderName;
    String pointsLabel;
    String secondaryLabel;
    String legacyLabel;
    String barcodeValue;
    String legacyCode;
    String legacyNote;
    int pointsBalance;
    boolean active;
    Balance balance;
    ArrayList<InfoModule> infoModules = ArrayUtils.newArrayList();
    ArrayList<LatLng> locations = ArrayUtils.newArrayList();
    ArrayList<Message2> messages = ArrayUtils.newArrayList();
    ArrayList<Link> links = ArrayUtils.newArrayList();
    ArrayList<Image> images = ArrayUtils.newArrayList();
    ArrayList<Link> textModules = ArrayUtils.newArrayList();

    public static final Parcelable.Creator<CommonWalletObject> CREATOR = new Parcelable.Creator<CommonWalletObject>() {
        @Override
        public CommonWalletObject createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            CommonWalletObject object = new CommonWalletObject();
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        object.id = SafeParcelReader.createString(parcel, header);
                        break;
                    case 2:
                        object.classId = SafeParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        object.issuerName = SafeParcelReader.createString(parcel, header);
                        break;
                    case 4:
                        object.programName = SafeParcelReader.createString(parcel, header);
                        break;
                    case 5:
                        object.holderName = SafeParcelReader.createString(parcel, header);
                        break;
                    case 6:
                        object.pointsLabel = SafeParcelReader.createString(parcel, header);
                        break;
                    case 7:
                        object.secondaryLabel = SafeParcelReader.createString(parcel, header);
                        break;
                    case 8:
                        object.legacyLabel = SafeParcelReader.createString(parcel, header);
                        break;
                    case 9:
                        object.barcodeValue = SafeParcelReader.createString(parcel, header);
                        break;
                    case 10:
                        object.legacyCode = SafeParcelReader.createString(parcel, header);
                        break;
                    case 11:
                        object.legacyNote = SafeParcelReader.createString(parcel, header);
                        break;
                    case 12:
                        object.pointsBalance = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 13:
                        object.active = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    case 14:
                        object.balance = SafeParcelReader.createParcelable(parcel, header, Balance.CREATOR);
                        break;
                    case 15:
                        object.infoModules = SafeParcelReader.createTypedList(parcel, header, InfoModule.CREATOR);
                        break;
                    case 16:
                        object.locations = SafeParcelReader.createTypedList(parcel, header, LatLng.CREATOR);
                        break;
                    case 17:
                        object.messages = SafeParcelReader.createTypedList(parcel, header, Message2.CREATOR);
                        break;
                    case 18:
                        object.links = SafeParcelReader.createTypedList(parcel, header, Link.CREATOR);
                        break;
                    case 19:
                        object.images = SafeParcelReader.createTypedList(parcel, header, Image.CREATOR);
                        break;
                    case 20:
                        object.textModules = SafeParcelReader.createTypedList(parcel, header, Link.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return object;
        }

        @Override
        public CommonWalletObject[] newArray(int size) {
            return new CommonWalletObject[size];
        }
    };

    CommonWalletObject() {
    }

    public static a_2 J4() {
        return new CommonWalletObject().new a_2();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.id, false);
        SafeParcelWriter.writeString(parcel, 2, this.classId, false);
        SafeParcelWriter.writeString(parcel, 3, this.issuerName, false);
        SafeParcelWriter.writeString(parcel, 4, this.programName, false);
        SafeParcelWriter.writeString(parcel, 5, this.holderName, false);
        SafeParcelWriter.writeString(parcel, 6, this.pointsLabel, false);
        SafeParcelWriter.writeString(parcel, 7, this.secondaryLabel, false);
        SafeParcelWriter.writeString(parcel, 8, this.legacyLabel, false);
        SafeParcelWriter.writeString(parcel, 9, this.barcodeValue, false);
        SafeParcelWriter.writeString(parcel, 10, this.legacyCode, false);
        SafeParcelWriter.writeString(parcel, 11, this.legacyNote, false);
        SafeParcelWriter.writeInt(parcel, 12, this.pointsBalance);
        SafeParcelWriter.writeBoolean(parcel, 13, this.active);
        SafeParcelWriter.writeParcelable(parcel, 14, this.balance, flags, false);
        SafeParcelWriter.writeTypedList(parcel, 15, this.infoModules, false);
        SafeParcelWriter.writeTypedList(parcel, 16, this.locations, false);
        SafeParcelWriter.writeTypedList(parcel, 17, this.messages, false);
        SafeParcelWriter.writeTypedList(parcel, 18, this.links, false);
        SafeParcelWriter.writeTypedList(parcel, 19, this.images, false);
        SafeParcelWriter.writeTypedList(parcel, 20, this.textModules, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    public String getId() {
        return this.id;
    }

    public String c4() {
        return this.classId;
    }

    public String m4() {
        return this.issuerName;
    }

    public String F4() {
        return this.programName;
    }

    public String B4() {
        return this.holderName;
    }

    public String u4() {
        return this.pointsLabel;
    }

    public String t4() {
        return this.secondaryLabel;
    }

    public String v4() {
        return this.barcodeValue;
    }

    public String x4() {
        return this.legacyCode;
    }

    public String y4() {
        return this.legacyNote;
    }

    public int G4() {
        return this.pointsBalance;
    }

    public boolean A4() {
        return this.active;
    }

    public Balance I4() {
        return this.balance;
    }

    public ArrayList<InfoModule> E4() {
        return this.infoModules;
    }

    public ArrayList<LatLng> D4() {
        return this.locations;
    }

    public ArrayList<Message2> z4() {
        return this.messages;
    }

    public ArrayList<Link> C4() {
        return this.links;
    }

    public ArrayList<Image> H4() {
        return this.images;
    }

    public ArrayList<Link> w4() {
        return this.textModules;
    }

    /** Fills the object it was made for; x() hands that object back. */
    public final class a_2 {
        public a_2 b(String classId) {
            CommonWalletObject.this.classId = classId;
            return this;
        }

        public a_2 w(String issuerName) {
            CommonWalletObject.this.issuerName = issuerName;
            return this;
        }

        public a_2 t(String programName) {
            CommonWalletObject.this.programName = programName;
            return this;
        }

        public a_2 r(String holderName) {
            CommonWalletObject.this.holderName = holderName;
            return this;
        }

        public a_2 j(String pointsLabel) {
            CommonWalletObject.this.pointsLabel = pointsLabel;
            return this;
        }

        public a_2 p(String secondaryLabel) {
            CommonWalletObject.this.secondaryLabel = secondaryLabel;
            return this;
        }

        public a_2 v(String legacyLabel) {
            CommonWalletObject.this.legacyLabel = legacyLabel;
            return this;
        }

        public a_2 m(String barcodeValue) {
            CommonWalletObject.this.barcodeValue = barcodeValue;
            return this;
        }

        public a_2 z(String legacyCode) {
            CommonWalletObject.this.legacyCode = legacyCode;
            return this;
        }

        public a_2 y(String legacyNote) {
            CommonWalletObject.this.legacyNote = legacyNote;
            return this;
        }

        public a_2 o(int pointsBalance) {
            CommonWalletObject.this.pointsBalance = pointsBalance;
            return this;
        }

        public a_2 i(boolean active) {
            CommonWalletObject.this.active = active;
            return this;
        }

        public a_2 f(Balance balance) {
            CommonWalletObject.this.balance = balance;
            return this;
        }

        public a_2 h(InfoModule value) {
            CommonWalletObject.this.infoModules.add(value);
            return this;
        }

        public a_2 c(Collection<InfoModule> values) {
            CommonWalletObject.this.infoModules.addAll(values);
            return this;
        }

        public a_2 a(LatLng value) {
            CommonWalletObject.this.locations.add(value);
            return this;
        }

        public a_2 k(Collection<LatLng> values) {
            CommonWalletObject.this.locations.addAll(values);
            return this;
        }

        public a_2 d(Message2 value) {
            CommonWalletObject.this.messages.add(value);
            return this;
        }

        public a_2 n(Collection<Message2> values) {
            CommonWalletObject.this.messages.addAll(values);
            return this;
        }

        public a_2 g(Link value) {
            CommonWalletObject.this.links.add(value);
            return this;
        }

        public a_2 q(Collection<Link> values) {
            CommonWalletObject.this.links.addAll(values);
            return this;
        }

        public a_2 e(Image value) {
            CommonWalletObject.this.images.add(value);
            return this;
        }

        public a_2 s(Collection<Image> values) {
            CommonWalletObject.this.images.addAll(values);
            return this;
        }

        public a_2 l(Link value) {
            CommonWalletObject.this.textModules.add(value);
            return this;
        }

        public a_2 u(Collection<Link> values) {
            CommonWalletObject.this.textModules.addAll(values);
            return this;
        }

        public CommonWalletObject x() {
            return CommonWalletObject.this;
        }
    }
}
