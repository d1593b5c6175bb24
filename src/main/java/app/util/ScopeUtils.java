package app.util;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.Preconditions;
import androidx.annotation.Keep;

/** Helper class to convert the scopes from Java Object to String. */
@Keep
public final class ScopeUtils {

  /** Convert a set of {@link Scope} objects to an array of strings. */
  @Keep
  public static @NonNull String[] toScopeStrings(@NonNull Set<Scope> scopes) {
    // The output has one string per scope, taken from getScopeUri(), in the set's iteration order. An empty
    // set yields an empty array.
    Preconditions.checkNotNull(scopes, "scopes can't be null.");
    Scope[] s = scopes.toArray(new Scope[scopes.size()]);
    Preconditions.checkNotNull(s, "scopes can't be null.");
    String[] scopeStrings = new String[s.length];
    for (int k = 0; k < s.length; k++) {
      scopeStrings[k] = s[k].getScopeUri();
    }
    return scopeStrings;
  }
}
