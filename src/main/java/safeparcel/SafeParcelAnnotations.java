package safeparcel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Source marks on the safe-parcel classes of these folders: which creator reads a class, its
 * version, and which field id each field, getter and constructor parameter has. Nothing reads them
 * at run time; writeToParcel and the creators do the work.
 */
public final class SafeParcelAnnotations {
    private SafeParcelAnnotations() {
    }

    @Retention(RetentionPolicy.SOURCE) @Target(ElementType.TYPE)
    public @interface ParcelableClass {
        String creator();
    }

    @Retention(RetentionPolicy.SOURCE) @Target(ElementType.TYPE)
    public @interface ParcelableVersion {
        int value();
    }

    @Retention(RetentionPolicy.SOURCE) @Target(ElementType.FIELD)
    public @interface ParcelableField {
        int id();
        String getter() default "";
        String defaultValue() default "";
    }

    @Retention(RetentionPolicy.SOURCE) @Target(ElementType.CONSTRUCTOR)
    public @interface ParcelableConstructor {
    }

    @Retention(RetentionPolicy.SOURCE) @Target(ElementType.PARAMETER)
    public @interface ParcelableParam {
        int id();
    }
}
