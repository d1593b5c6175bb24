/*
 * Field annotation holding string tags, empty by default; source retention keeps it out of class
 * files.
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
public @interface Tags {
    String[] value() default {};
}
