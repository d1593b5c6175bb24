/*
 * Exposes a name declared NonNull, so implementations must not return null.
 */
package app.http;

import androidx.annotation.NonNull;

public interface Named {

    @NonNull String getName();
}
