/*
 * Rebuilds a WalletCard from a safe-parcel stream. It reads each field header up to the object's
 * end offset, stores strings for ids 2 to 10 and 12 and a boolean for id 11, and skips unknown
 * ids. It then checks the stream ended exactly at the header end.
 */
package app.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class WalletCardCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int headerEnd = SafeParcelReader.validateObjectHeader(parcel);
		String title = null;
		String cvcLabel = null;
		String number = null;
		String expirationDate = null;
		String serialNumber = null;
		String image = null;
		String backgroundColor = null;
		String logo = null;
		String theme = null;
		String cardImage = null;
		// A card whose parcel lacks id 11 is read as false. Missing string fields stay null.
		boolean isAmbiguousSerialNumber = false;
		while (parcel.dataPosition() < headerEnd) {
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header)) {
				case 2: {
					title = SafeParcelReader.createString(parcel, header);
					break;
				}
				case 3: {
					cvcLabel = SafeParcelReader.createString(parcel, header);
					break;
				}
				case 4: {
					number = SafeParcelReader.createString(parcel, header);
					break;
				}
				case 5: {
					expirationDate = SafeParcelReader.createString(parcel, header);
					break;
				}
				case 6: {
					serialNumber = SafeParcelReader.createString(parcel, header);
					break;
				}
				case 7: {
					image = SafeParcelReader.createString(parcel, header);
					break;
				}
				case 8: {
					backgroundColor = SafeParcelReader.createString(parcel, header);
					break;
				}
				case 9: {
					logo = SafeParcelReader.createString(parcel, header);
					break;
				}
				case 10: {
					theme = SafeParcelReader.createString(parcel, header);
					break;
				}
				case 11: {
					// The only non-string field, read with readBoolean instead of createString.
					isAmbiguousSerialNumber = SafeParcelReader.readBoolean(parcel, header);
					break;
				}
				case 12: {
					cardImage = SafeParcelReader.createString(parcel, header);
					break;
				}
				default: {
					// Skipping by the header's length keeps the reader aligned when a newer writer
					// adds fields this reader does not know.
					SafeParcelReader.skipUnknownField(parcel, header);
				}
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, headerEnd);
		// Argument order is not id order: the boolean from id 11 is passed before the id 12
		// string, to match the WalletCard constructor's parameter order.
		return new WalletCard(title, cvcLabel, number, expirationDate, serialNumber, image, backgroundColor, logo, theme, isAmbiguousSerialNumber, cardImage);
	}

	@Override
	public final Object[] newArray(int size) {
		return new WalletCard[size];
	}
}
