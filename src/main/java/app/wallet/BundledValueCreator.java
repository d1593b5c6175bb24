/*
 * Rebuilds a BundledValue from a safe-parcel stream. It reads field headers up to the object's end
 * offset, keeps field 2 as a string key and field 3 as a Bundle, and skips every other field id.
 * It then checks that reading stopped exactly at that end, and a field missing from the parcel
 * reaches the constructor as null.
 */
package app.wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundledValueCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int headerEnd = SafeParcelReader.validateObjectHeader(parcel);
		String key = null;
		Bundle value = null;
		while (parcel.dataPosition() < headerEnd) {
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header)) {
				case 2: {
					key = SafeParcelReader.createString(parcel, header);
					break;
				}
				case 3: {
					value = SafeParcelReader.createBundle(parcel, header);
					break;
				}
				default: {
					SafeParcelReader.skipUnknownField(parcel, header);
				}
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, headerEnd);
		return new BundledValue(key, value);
	}

	@Override
	public final Object[] newArray(int size) {
		return new BundledValue[size];
	}
}
