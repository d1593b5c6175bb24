package app.safeparcel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Source marks on the payment-callback parcels (wallet.payment): the creator that reads a class
 * and the field id of each field and constructor parameter. Nothing reads them at run time;
 * writeToParcel and the creators do the work.
 */
public final class SafeParcelAnnotations {
    private SafeParcelAnnotations() {
    }

    @Retention(RetentionPolicy.SOURCE) @Target(ElementType.TYPE)
    public @interface ClassOptions {
        String creator();
    }

    @Retention(RetentionPolicy.SOURCE) @Target(ElementType.FIELD)
    public @interface FieldId {
        int id();
    }

    @Retention(RetentionPolicy.SOURCE) @Target(ElementType.CONSTRUCTOR)
    public @interface Constructor {
    }

    @Retention(RetentionPolicy.SOURCE) @Target(ElementType.PARAMETER)
    public @interface Param {
        int id();
    }
}
