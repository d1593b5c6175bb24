/*
 * Reads a CallbackOutput from a SafeParcel with four tagged fields: int version (1), int status
 * (2), byte array (3) and string (4). Unknown ids are skipped, and absent fields stay 0 or null.
 * The values reach the constructor in id order.
 */
package wallet.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wallet.callback.CallbackOutput;

public final class CallbackOutputCreator implements Parcelable.Creator<CallbackOutput> {
   @Override
   public final CallbackOutput createFromParcel(Parcel in) {
      int size = SafeParcelReader.validateObjectHeader(in);
      int version = 0;
      int status = 0;
      byte[] bytes = null;
      String error = null;

      // Field order in the parcel does not matter, because each header carries its own id and
      // length.
      while (in.dataPosition() < size) {
         int header = SafeParcelReader.readHeader(in);
         switch (SafeParcelReader.getFieldId(header)) {
         case 1:
            version = SafeParcelReader.readInt(in, header);
            break;
         case 2:
            status = SafeParcelReader.readInt(in, header);
            break;
         case 3:
            bytes = SafeParcelReader.createByteArray(in, header);
            break;
         case 4:
            error = SafeParcelReader.createString(in, header);
            break;
         default:
            SafeParcelReader.skipUnknownField(in, header);
         }
      }

      // Throws when the cursor has gone beyond the declared end.
      SafeParcelReader.ensureAtEnd(in, size);
      return new CallbackOutput(version, status, bytes, error);
   }

   @Override
   public final CallbackOutput[] newArray(int size) {
      return new CallbackOutput[size];
   }
}
