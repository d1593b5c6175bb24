/*
 * Field annotation naming a class; with source retention it never reaches class files or
 * reflection.
 */
package analytics;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.SOURCE)
@Documented
public @interface ClassReference {
    Class<?> value();
}
