/*
 * Holds a loyalty card's data as public fields and moves it across a Parcel by numbered
 * safe-parcel field ids. Callers either get an instance from the constructor that takes every
 * field, which the creator named in the class annotation uses when reading, or call newBuilder,
 * whose inner Builder writes straight into one fresh instance that starts with empty lists.
 * writeToParcel sends each field back out under the same ids, so the ids on the fields, the
 * constructor parameters and the write calls must all agree. The getters hand out the stored
 * references themselves.
 */
package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.util.ArrayUtils;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import walletobjects.Balance;
import walletobjects.DateRange;
import walletobjects.Image;
import walletobjects.InfoModule;
import walletobjects.Link;
import walletobjects.Message2;

/**
 * Id 1 is reserved, so no field may take it and the field ids run from 2 to 23.
 */
@SafeParcelable.Class(creator = "LoyaltyWalletObjectCreator")
@SafeParcelable.Reserved({1})
public final class LoyaltyWalletObject extends AbstractSafeParcelable {

	// Android uses this to read instances back and to allocate arrays of them; it is the creator
	// class named in the annotation above.
	public static final Parcelable.Creator<LoyaltyWalletObject> CREATOR = new LoyaltyWalletObjectCreator();

	// Each field id must equal the id on the matching constructor Param and the id used in
	// writeToParcel, or a value read back lands in the wrong field.
	@SafeParcelable.Field(id = 2)
	public String objectId;
	@SafeParcelable.Field(id = 3)
	public String classId;
	@SafeParcelable.Field(id = 4)
	public String label;
	@SafeParcelable.Field(id = 5)
	public String holderName;
	@SafeParcelable.Field(id = 6)
	public String issuerName;
	@SafeParcelable.Field(id = 7)
	public String programName;
	@SafeParcelable.Field(id = 8)
	public String pointsLabel;
	@SafeParcelable.Field(id = 9)
	public String secondaryLabel;
	// Although deprecated, this field is still written and read under id 10, so removing it would
	// change what older readers receive.
	@Deprecated
    @SafeParcelable.Field(id = 10)
	public String legacyLabel;
	@SafeParcelable.Field(id = 11)
	public String barcodeValue;
	// As a primitive, this is written even when it is 0. On read it comes back as whatever int the
	// parcel held, with no range check.
	@SafeParcelable.Field(id = 12)
	public int pointsBalance;
	// The unchecked default is the value used when id 13 is absent from the parcel, so a reader
	// gets an empty list rather than null. The same holds for ids 15, 18, 20, 21 and 22.
	@SafeParcelable.Field(defaultValueUnchecked = "com.google.android.gms.common.util.ArrayUtils.newArrayList()", id = 13)
	public ArrayList<InfoModule> infoModules;
	@SafeParcelable.Field(id = 14)
	public Balance balance;
	@SafeParcelable.Field(defaultValueUnchecked = "com.google.android.gms.common.util.ArrayUtils.newArrayList()", id = 15)
	public ArrayList<LatLng> locations;
	@Deprecated
	@SafeParcelable.Field(id = 16)
	public String legacyCode;
	@Deprecated
	@SafeParcelable.Field(id = 17)
	public String legacyNote;
	@SafeParcelable.Field(defaultValueUnchecked = "com.google.android.gms.common.util.ArrayUtils.newArrayList()", id = 18)
	public ArrayList<Message2> messages;
	// Also a primitive, so it is always written. A freshly built object has false here until
	// setActive runs.
	@SafeParcelable.Field(id = 19)
	public boolean active;
	@SafeParcelable.Field(defaultValueUnchecked = "com.google.android.gms.common.util.ArrayUtils.newArrayList()", id = 20)
	public ArrayList<Link> links;
	@SafeParcelable.Field(defaultValueUnchecked = "com.google.android.gms.common.util.ArrayUtils.newArrayList()", id = 21)
	public ArrayList<Image> images;
	@SafeParcelable.Field(defaultValueUnchecked = "com.google.android.gms.common.util.ArrayUtils.newArrayList()", id = 22)
	public ArrayList<Link> textModules;
	@SafeParcelable.Field(id = 23)
	public DateRange dateRange;

	// Stores each argument as given, with no null checks and no copying. A caller passing null
	// lists gets an object whose Builder add methods would throw.
	@SafeParcelable.Constructor
	public LoyaltyWalletObject(@SafeParcelable.Param(id = 2) String objectId, @SafeParcelable.Param(id = 3) String classId, @SafeParcelable.Param(id = 4) String label, @SafeParcelable.Param(id = 5) String holderName, @SafeParcelable.Param(id = 6) String issuerName, @SafeParcelable.Param(id = 7) String programName, @SafeParcelable.Param(id = 8) String pointsLabel, @SafeParcelable.Param(id = 9) String secondaryLabel, @SafeParcelable.Param(id = 10) String legacyLabel, @SafeParcelable.Param(id = 11) String barcodeValue, @SafeParcelable.Param(id = 12) int pointsBalance, @SafeParcelable.Param(id = 13) ArrayList<InfoModule> infoModules, @SafeParcelable.Param(id = 14) Balance balance, @SafeParcelable.Param(id = 15) ArrayList<LatLng> locations, @SafeParcelable.Param(id = 16) String legacyCode, @SafeParcelable.Param(id = 17) String legacyNote, @SafeParcelable.Param(id = 18) ArrayList<Message2> messages, @SafeParcelable.Param(id = 19) boolean active, @SafeParcelable.Param(id = 20) ArrayList<Link> links, @SafeParcelable.Param(id = 21) ArrayList<Image> images, @SafeParcelable.Param(id = 22) ArrayList<Link> textModules, @SafeParcelable.Param(id = 23) DateRange dateRange) {
		this.objectId = objectId;
		this.classId = classId;
		this.label = label;
		this.holderName = holderName;
		this.issuerName = issuerName;
		this.programName = programName;
		this.pointsLabel = pointsLabel;
		this.secondaryLabel = secondaryLabel;
		this.legacyLabel = legacyLabel;
		this.barcodeValue = barcodeValue;
		this.pointsBalance = pointsBalance;
		this.infoModules = infoModules;
		this.balance = balance;
		this.locations = locations;
		this.legacyCode = legacyCode;
		this.legacyNote = legacyNote;
		this.messages = messages;
		this.active = active;
		this.links = links;
		this.images = images;
		this.textModules = textModules;
		this.dateRange = dateRange;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// The returned position marks where the object's length is filled in by
		// finishObjectHeader. The two calls must pair around every field write.
		int header = SafeParcelWriter.beginObjectHeader(parcel);
		// Passing false means a null string is left out of the parcel entirely instead of being
		// written as a null marker. On read, that field then takes its default.
		SafeParcelWriter.writeString(parcel, 2, objectId, false);
		SafeParcelWriter.writeString(parcel, 3, classId, false);
		SafeParcelWriter.writeString(parcel, 4, label, false);
		SafeParcelWriter.writeString(parcel, 5, holderName, false);
		SafeParcelWriter.writeString(parcel, 6, issuerName, false);
		SafeParcelWriter.writeString(parcel, 7, programName, false);
		SafeParcelWriter.writeString(parcel, 8, pointsLabel, false);
		SafeParcelWriter.writeString(parcel, 9, secondaryLabel, false);
		SafeParcelWriter.writeString(parcel, 10, legacyLabel, false);
		SafeParcelWriter.writeString(parcel, 11, barcodeValue, false);
		// Unlike the object fields, the int at id 12 and the boolean at id 19 are written
		// unconditionally.
		SafeParcelWriter.writeInt(parcel, 12, pointsBalance);
		// Each element is written with its own length. A null list is left out, like a null
		// string, and reads back as the empty-list default.
		SafeParcelWriter.writeTypedList(parcel, 13, infoModules, false);
		// The write flags are passed through to the nested Balance, and a null balance is simply
		// omitted from the parcel.
		SafeParcelWriter.writeParcelable(parcel, 14, balance, flags, false);
		SafeParcelWriter.writeTypedList(parcel, 15, locations, false);
		SafeParcelWriter.writeString(parcel, 16, legacyCode, false);
		SafeParcelWriter.writeString(parcel, 17, legacyNote, false);
		SafeParcelWriter.writeTypedList(parcel, 18, messages, false);
		SafeParcelWriter.writeBoolean(parcel, 19, active);
		SafeParcelWriter.writeTypedList(parcel, 20, links, false);
		SafeParcelWriter.writeTypedList(parcel, 21, images, false);
		SafeParcelWriter.writeTypedList(parcel, 22, textModules, false);
		SafeParcelWriter.writeParcelable(parcel, 23, dateRange, flags, false);
		// Back-fills the total size so a reader can skip to the object's end, as the creators in
		// this package do with their header end.
		SafeParcelWriter.finishObjectHeader(parcel, header);
	}

	// Starts every list empty so the Builder's add methods always have a list to append to.
	// Strings, balance and dateRange stay null, pointsBalance 0 and active false.
	public LoyaltyWalletObject() {
		infoModules = ArrayUtils.newArrayList();
		locations = ArrayUtils.newArrayList();
		messages = ArrayUtils.newArrayList();
		links = ArrayUtils.newArrayList();
		images = ArrayUtils.newArrayList();
		textModules = ArrayUtils.newArrayList();
	}

	// Each call makes a new object and a Builder tied to it. Two calls never share state.
	public static Builder newBuilder() {
		return new LoyaltyWalletObject().new Builder();
	}

	// An inner, non-static class. Every setter changes the enclosing LoyaltyWalletObject at once
	// rather than collecting values to copy later.
	public final class Builder {

		public Builder() {
		}

		@Deprecated
		public final Builder setLegacyCode(String legacyCode) {
			LoyaltyWalletObject.this.legacyCode = legacyCode;
			return this;
		}

		public final Builder setHolderName(String holderName) {
			LoyaltyWalletObject.this.holderName = holderName;
			return this;
		}

		/**
		 * Sets the int points count. The separate Balance object is set through setBalance.
		 */
		public final Builder setPointsBalance(int balance) {
			LoyaltyWalletObject.this.pointsBalance = balance;
			return this;
		}

		public final Builder setBalance(Balance balance) {
			LoyaltyWalletObject.this.balance = balance;
			return this;
		}

		/**
		 * Appends in call order and keeps duplicates. Adding the same link twice sends it twice in
		 * the parcel.
		 */
		public final Builder addLink(Link link) {
			LoyaltyWalletObject.this.links.add(link);
			return this;
		}

		/**
		 * ArrayList.addAll throws NullPointerException on a null collection. An empty collection
		 * leaves the list unchanged.
		 */
		public final Builder addAllLinks(Collection<Link> link) {
			LoyaltyWalletObject.this.links.addAll(link);
			return this;
		}

		public final Builder addMessage(Message2 message) {
			LoyaltyWalletObject.this.messages.add(message);
			return this;
		}

		public final Builder addAllMessages(Collection<Message2> message) {
			LoyaltyWalletObject.this.messages.addAll(message);
			return this;
		}

		public final Builder addTextModule(Link link) {
			LoyaltyWalletObject.this.textModules.add(link);
			return this;
		}

		public final Builder addAllTextModules(Collection<Link> link) {
			LoyaltyWalletObject.this.textModules.addAll(link);
			return this;
		}

		public final Builder addLocation(LatLng latLng) {
			LoyaltyWalletObject.this.locations.add(latLng);
			return this;
		}

		public final Builder addAllLocations(Collection<LatLng> latLng) {
			LoyaltyWalletObject.this.locations.addAll(latLng);
			return this;
		}

		public final Builder addInfoModule(InfoModule infoModule) {
			LoyaltyWalletObject.this.infoModules.add(infoModule);
			return this;
		}

		public final Builder addAllInfoModules(Collection<InfoModule> infoModule) {
			LoyaltyWalletObject.this.infoModules.addAll(infoModule);
			return this;
		}

		public final Builder addImage(Image image) {
			LoyaltyWalletObject.this.images.add(image);
			return this;
		}

		public final Builder addAllImages(Collection<Image> image) {
			LoyaltyWalletObject.this.images.addAll(image);
			return this;
		}

		/**
		 * Returns the same instance the Builder has been filling rather than a copy. Setters
		 * called after build still change the returned object, and repeated builds return that one
		 * object.
		 */
		public final LoyaltyWalletObject build() {
			return LoyaltyWalletObject.this;
		}

		public final Builder setClassId(String classId) {
			LoyaltyWalletObject.this.classId = classId;
			return this;
		}

		public final Builder setIssuerName(String issuerName) {
			LoyaltyWalletObject.this.issuerName = issuerName;
			return this;
		}

		public final Builder setProgramName(String programName) {
			LoyaltyWalletObject.this.programName = programName;
			return this;
		}

		@Deprecated
		public final Builder setLegacyLabel(String legacyLabel) {
			LoyaltyWalletObject.this.legacyLabel = legacyLabel;
			return this;
		}

		public final Builder setPointsLabel(String pointsLabel) {
			LoyaltyWalletObject.this.pointsLabel = pointsLabel;
			return this;
		}

		public final Builder setSecondaryLabel(String secondaryLabel) {
			LoyaltyWalletObject.this.secondaryLabel = secondaryLabel;
			return this;
		}

		public final Builder setBarcodeValue(String barcodeValue) {
			LoyaltyWalletObject.this.barcodeValue = barcodeValue;
			return this;
		}

		public final Builder setObjectId(String objectId) {
			LoyaltyWalletObject.this.objectId = objectId;
			return this;
		}

		@Deprecated
		public final Builder setLegacyNote(String legacyNote) {
			LoyaltyWalletObject.this.legacyNote = legacyNote;
			return this;
		}

		public final Builder setActive(boolean active) {
			LoyaltyWalletObject.this.active = active;
			return this;
		}

		public final Builder setLabel(String label) {
			LoyaltyWalletObject.this.label = label;
			return this;
		}

		public final Builder setDateRange(DateRange dateRange) {
			LoyaltyWalletObject.this.dateRange = dateRange;
			return this;
		}
	}

	// Returns the stored list itself, so a caller adding to or clearing it changes what
	// writeToParcel later sends.
	public final ArrayList<InfoModule> getInfoModules() {
		return this.infoModules;
	}

	public final String getBarcodeValue() {
		return this.barcodeValue;
	}

	public final ArrayList<Link> getTextModules() {
		return this.textModules;
	}

	public final DateRange getDateRange() {
		return this.dateRange;
	}

	public final ArrayList<Message2> getMessages() {
		return this.messages;
	}

	public final String getProgramName() {
		return this.programName;
	}

	public final String getHolderName() {
		return this.holderName;
	}

	public final Balance getBalance() {
		return this.balance;
	}

	// Reads the field that is written at id 19.
	public final boolean getActive() {
		return this.active;
	}

	public final ArrayList<Link> getLinks() {
		return this.links;
	}

	public final ArrayList<LatLng> getLocations() {
		return this.locations;
	}

	public final String getIssuerName() {
		return this.issuerName;
	}

	public final String getClassId() {
		return this.classId;
	}

	// Returns objectId, the value written at id 2.
	public final String getId() {
		return this.objectId;
	}

	@Deprecated
	public final String getLegacyNote() {
		return this.legacyNote;
	}

	public final String getPointsLabel() {
		return this.pointsLabel;
	}

	public final int getPointsBalance() {
		return this.pointsBalance;
	}

	public final ArrayList<Image> getImages() {
		return this.images;
	}

	public final String getLabel() {
		return this.label;
	}

	public final String getSecondaryLabel() {
		return this.secondaryLabel;
	}

	@Deprecated
	public final String getLegacyLabel() {
		return this.legacyLabel;
	}

	@Deprecated
	public final String getLegacyCode() {
		return this.legacyCode;
	}
}
