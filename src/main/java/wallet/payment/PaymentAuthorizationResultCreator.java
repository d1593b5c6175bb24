/*
 * Rebuilds a PaymentAuthorizationResult from a SafeParcel: field 1 becomes the JSON string and
 * field 2 the extras Bundle. Unknown ids are skipped, and fields missing from the parcel stay
 * null.
 */
package wallet.payment;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PaymentAuthorizationResultCreator implements Parcelable.Creator<PaymentAuthorizationResult> {
   @Override
   public final PaymentAuthorizationResult createFromParcel(Parcel in) {
      int size = SafeParcelReader.validateObjectHeader(in);
      String str = null;
      Bundle bundle = null;

      // size is the object's end position, not its byte count, so it is compared directly with
      // dataPosition.
      while (in.dataPosition() < size) {
         int header = SafeParcelReader.readHeader(in);
         switch (SafeParcelReader.getFieldId(header)) {
         case 1:
            str = SafeParcelReader.createString(in, header);
            break;
         case 2:
            bundle = SafeParcelReader.createBundle(in, header);
            break;
         default:
            SafeParcelReader.skipUnknownField(in, header);
         }
      }

      // Fails if the reads went past the object's declared end.
      SafeParcelReader.ensureAtEnd(in, size);
      return new PaymentAuthorizationResult(str, bundle);
   }

   @Override
   public final PaymentAuthorizationResult[] newArray(int size) {
      return new PaymentAuthorizationResult[size];
   }
}
