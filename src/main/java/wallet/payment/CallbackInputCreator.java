/*
 * Reads a CallbackInput from a SafeParcel: field 1 is an int version and field 2 a byte array.
 * Fields that are absent leave version at 0 and bytes null.
 */
package wallet.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wallet.callback.CallbackInput;

public final class CallbackInputCreator implements Parcelable.Creator<CallbackInput> {
   @Override
   public final CallbackInput createFromParcel(Parcel in) {
      int size = SafeParcelReader.validateObjectHeader(in);
      int version = 0;
      byte[] bytes = null;

      while (in.dataPosition() < size) {
         int header = SafeParcelReader.readHeader(in);
         switch (SafeParcelReader.getFieldId(header)) {
         case 1:
            version = SafeParcelReader.readInt(in, header);
            break;
         case 2:
            bytes = SafeParcelReader.createByteArray(in, header);
            break;
         default:
            // Skipping unknown ids lets this parser accept fields it does not know.
            SafeParcelReader.skipUnknownField(in, header);
         }
      }

      // Throws if reading ran past the end position the header declared.
      SafeParcelReader.ensureAtEnd(in, size);
      return new CallbackInput(version, bytes);
   }

   @Override
   public final CallbackInput[] newArray(int size) {
      return new CallbackInput[size];
   }
}
