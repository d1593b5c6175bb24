/*
 * Keeps a hidden, deprecated View extension that just returns
 * findViewTreeSavedStateRegistryOwner(), possibly null, for compiled callers.
 */
@file:JvmName("f")

package androidx.savedstate

import android.view.View

@Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "Replaced by View.findViewTreeSavedStateRegistryOwner() from savedstate module",
    replaceWith = ReplaceWith(
        "findViewTreeSavedStateRegistryOwner()",
        "androidx.savedstate.findViewTreeSavedStateRegistryOwner"
    )
)
fun View.a(): SavedStateRegistryOwner? {
    return findViewTreeSavedStateRegistryOwner()
}
