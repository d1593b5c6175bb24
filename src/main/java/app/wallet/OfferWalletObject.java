/*
 * Holds an offer as a version code, a class id, a title and a CommonWalletObject that carries most
 * of the remaining data. Most getters read through that common object, and most Builder setters
 * forward to a CommonWalletObject builder. build stores that builder's result back into the offer.
 * Reading from a parcel goes through the annotated constructor, where the version code decides
 * whether the parcelled common object is kept or rebuilt from the class id. An instance from the
 * no-arg constructor has no common object until build runs, so those getters need build first.
 */
package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wallet.wobs.CommonWalletObject;

import java.util.ArrayList;
import java.util.Collection;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import walletobjects.Balance;
import walletobjects.Image;
import walletobjects.InfoModule;
import walletobjects.Link;
import walletobjects.Message2;

@SafeParcelable.Class(creator = "OfferWalletObjectCreator")
public final class OfferWalletObject extends AbstractSafeParcelable {

	public static final Parcelable.Creator<OfferWalletObject> CREATOR = new OfferWalletObjectCreator();

	/**
	 * Written at id 1 through getVersionCode. The constructor compares it against 3 to choose how
	 * commonWalletObject is filled.
	 */
	@SafeParcelable.VersionField(id = 1, getter = "getVersionCode")
	public final int versionCode;
	@SafeParcelable.Field(id = 2)
	public String classId;
	@SafeParcelable.Field(id = 3)
	public String title;
	/**
	 * Carries all the Builder data except the title and the class id field, and is what most
	 * getters read.
	 */
	@SafeParcelable.Field(id = 4)
	public CommonWalletObject commonWalletObject;

	/**
	 * Worked case: a parcel with version 2 and class id X ignores whatever arrived at id 4 and
	 * derives the common object from X. A parcel with version 3 keeps the parcelled object as is.
	 */
	@SafeParcelable.Constructor
	public OfferWalletObject(@SafeParcelable.Param(id = 1) int versionCode, @SafeParcelable.Param(id = 2) String classId, @SafeParcelable.Param(id = 3) String title, @SafeParcelable.Param(id = 4) CommonWalletObject commonWalletObject) {
		this.versionCode = versionCode;
		this.classId = classId;
		this.title = title;
		// Versions before 3 carried only the class id, so a common object is built from it.
		if (versionCode < 3) {
			// Only classId feeds this path, so the title and any id 4 data from an old parcel are
			// not reflected in the common object.
			this.commonWalletObject = CommonWalletObject.J4().b(classId).x();
		} else {
			this.commonWalletObject = commonWalletObject;
		}
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int header = SafeParcelWriter.beginObjectHeader(parcel);
		// Version goes first at id 1. Objects from the no-arg constructor write 3 here and so take
		// the keep-as-is branch when read back.
		SafeParcelWriter.writeInt(parcel, 1, getVersionCode());
		SafeParcelWriter.writeString(parcel, 2, classId, false);
		SafeParcelWriter.writeString(parcel, 3, title, false);
		SafeParcelWriter.writeParcelable(parcel, 4, commonWalletObject, flags, false);
		SafeParcelWriter.finishObjectHeader(parcel, header);
	}

	/**
	 * Sets version 3. classId, title and commonWalletObject stay null until the Builder fills
	 * them.
	 */
	public OfferWalletObject() {
		versionCode = 3;
	}

	public static Builder newBuilder() {
		return new OfferWalletObject().new Builder();
	}

	public final class Builder {
		/**
		 * Created along with each Builder, so values set on it are not visible through the offer's
		 * getters until build copies the result in.
		 */
		public CommonWalletObject.a_2 commonBuilder = CommonWalletObject.J4();

		public Builder() {
		}

		public final Builder setActive(boolean active) {
			this.commonBuilder.i(active);
			return this;
		}

		public final Builder addLink(Link link) {
			this.commonBuilder.g(link);
			return this;
		}

		public final Builder addAllLinks(Collection<Link> links) {
			this.commonBuilder.q(links);
			return this;
		}

		public final Builder addMessage(Message2 message) {
			this.commonBuilder.d(message);
			return this;
		}

		public final Builder addAllMessages(Collection<Message2> messages) {
			this.commonBuilder.n(messages);
			return this;
		}

		public final Builder setSecondaryLabel(String secondaryLabel) {
			this.commonBuilder.p(secondaryLabel);
			return this;
		}

		/**
		 * The title lives only on the offer itself, not in the common builder.
		 */
		public final Builder setTitle(String title) {
			OfferWalletObject.this.title = title;
			return this;
		}

		public final Builder addTextModule(Link link) {
			this.commonBuilder.l(link);
			return this;
		}

		public final Builder addAllTextModules(Collection<Link> link) {
			this.commonBuilder.u(link);
			return this;
		}

		/**
		 * Stored in two places: the common builder, which getClassId reads after build, and the
		 * classId field, which writeToParcel sends at id 2.
		 */
		public final Builder setClassId(String classId) {
			this.commonBuilder.b(classId);
			OfferWalletObject.this.classId = classId;
			return this;
		}

		public final Builder setPointsBalance(int pointsBalance) {
			this.commonBuilder.o(pointsBalance);
			return this;
		}

		@Deprecated
		public final Builder setIssuerName(String issuerName) {
			this.commonBuilder.w(issuerName);
			return this;
		}

		public final Builder setProgramName(String programName) {
			this.commonBuilder.t(programName);
			return this;
		}

		public final Builder setLegacyLabel(String legacyLabel) {
			this.commonBuilder.v(legacyLabel);
			return this;
		}

		public final Builder setPointsLabel(String pointsLabel) {
			this.commonBuilder.j(pointsLabel);
			return this;
		}

		public final Builder setBarcodeValue(String barcodeValue) {
			this.commonBuilder.m(barcodeValue);
			return this;
		}

		public final Builder addAllLocations(Collection<LatLng> location) {
			this.commonBuilder.k(location);
			return this;
		}

		public final Builder addLocation(LatLng location) {
			this.commonBuilder.a(location);
			return this;
		}

		public final Builder addAllInfoModules(Collection<InfoModule> infoModule) {
			this.commonBuilder.c(infoModule);
			return this;
		}

		public final Builder addInfoModule(InfoModule infoModule) {
			this.commonBuilder.h(infoModule);
			return this;
		}

		public final Builder addAllImages(Collection<Image> image) {
			this.commonBuilder.s(image);
			return this;
		}

		public final Builder addImage(Image image) {
			this.commonBuilder.e(image);
			return this;
		}

		public final Builder setHolderName(String holderName) {
			this.commonBuilder.r(holderName);
			return this;
		}

		public final Builder setBalance(Balance balance) {
			this.commonBuilder.f(balance);
			return this;
		}

		@Deprecated
		public final Builder setLegacyNote(String legacyNote) {
			this.commonBuilder.y(legacyNote);
			return this;
		}

		@Deprecated
		public final Builder setLegacyCode(String legacyCode) {
            this.commonBuilder.z(legacyCode);
			return this;
		}

		/**
		 * Replaces commonWalletObject on every call, so a second build after more setter calls
		 * swaps in a new common object. It returns the same offer instance each time.
		 */
		public final OfferWalletObject build() {
			OfferWalletObject.this.commonWalletObject = this.commonBuilder.x();
			return OfferWalletObject.this;
		}
	}

	/**
	 * Dereferences commonWalletObject, so on an offer from the no-arg constructor this and the
	 * other forwarding getters need build to have run.
	 */
	public final boolean isActive() {
		return this.commonWalletObject.A4();
	}

	public final String getHolderName() {
		return this.commonWalletObject.B4();
	}

	public final ArrayList<Link> getLinks() {
		return this.commonWalletObject.C4();
	}

	public final ArrayList<LatLng> getLocations() {
		return this.commonWalletObject.D4();
	}

	public final ArrayList<InfoModule> getInfoModules() {
		return this.commonWalletObject.E4();
	}

	/**
	 * Read from the offer's own field, so it works even before build.
	 */
	public final String getTitle() {
		return this.title;
	}

	public final int getPointsBalance() {
		return this.commonWalletObject.G4();
	}

	public final ArrayList<Image> getImages() {
		return this.commonWalletObject.H4();
	}

	public final String getProgramName() {
		return this.commonWalletObject.F4();
	}

	public final Balance getBalance() {
		return this.commonWalletObject.I4();
	}

	public final int getVersionCode() {
		return this.versionCode;
	}

	/**
	 * Reads through the common object, not the classId field. After build they come from the same
	 * setClassId call, but the constructor's version-3 path can leave them different.
	 */
	public final String getClassId() {
		return this.commonWalletObject.c4();
	}

	public final String getId() {
		return this.commonWalletObject.getId();
	}

	@Deprecated
	public final String getIssuerName() {
		return this.commonWalletObject.m4();
	}

	public final String getSecondaryLabel() {
		return this.commonWalletObject.t4();
	}

	public final String getPointsLabel() {
		return this.commonWalletObject.u4();
	}

	public final String getBarcodeValue() {
		return this.commonWalletObject.v4();
	}

	public final ArrayList<Link> getMessages() {
		return this.commonWalletObject.w4();
	}

	@Deprecated
	public final String getLegacyCode() {
		return this.commonWalletObject.x4();
	}

	@Deprecated
	public final String getLegacyNote() {
		return this.commonWalletObject.y4();
	}

	public final ArrayList<Message2> getMessageList() {
		return this.commonWalletObject.z4();
	}
}
