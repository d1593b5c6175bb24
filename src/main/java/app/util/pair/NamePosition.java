/*
 * Immutable holder pairing a name, annotated non-null, with an int position; fields are public and
 * also exposed by getters.
 */
package app.util.pair;

import androidx.annotation.NonNull;

public final class NamePosition {
  public final String name;
  public final int position;

  public NamePosition(@NonNull String name, int position) {
    this.name = name;
    this.position = position;
  }

  public String getName() {
    return name;
  }

  public int getPosition() {
    return position;
  }
}
