package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.Keep;

/** A simple predicate over values of type {@code T}. */
@Keep
public interface Predicate<T> {
  /** Returns the result of applying this predicate to {@code input}. */
  @Keep
  boolean apply(@NonNull T input);
}
