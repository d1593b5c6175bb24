/*
 * Base for safe-parcelable types that expose scope URIs, with static helpers for copying
 * collections into lists and sets.
 */
package places;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.HideFirstParty;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

@HideFirstParty
public abstract class ScopeBase extends AbstractSafeParcelable {

    public abstract Set<String> getScopeUris();

    public boolean isAccountRequired() {
        // Subclasses that do not override this report that no account is needed.
        return false;
    }

    public static <E> List<E> toArrayList(@Nullable Collection<E> collection) {
        // Null and empty input both give the shared immutable empty list; otherwise a new
        // ArrayList copy is returned.
        if (collection == null || collection.isEmpty()) {
            return Collections.emptyList();
        } else {
            return new ArrayList<E>(collection);
        }
    }

    public static <E> Set<E> toUnmodifiableSet(List<E> list) {
        if (list == null || list.isEmpty()) {
            return Collections.emptySet();
        } else {
            // Duplicates collapse through the HashSet, so [a, a, b] gives {a, b}, and list order
            // is not kept.
            return Collections.unmodifiableSet(new HashSet<E>(list));
        }
    }
}
