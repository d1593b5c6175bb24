package app.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Source mark: the field or method belongs to background threads, not the main thread. */
@Retention(RetentionPolicy.SOURCE)
public @interface Background {
}
