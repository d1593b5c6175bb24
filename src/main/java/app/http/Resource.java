/*
 * Something with a readiness flag and an optional path and title, which visits a non-null
 * Endpoint.
 */
package app.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Resource {

    boolean isReady();

    @Nullable String getPath();

    @Nullable String getTitle();

    void visit(@NonNull Endpoint endpoint);
}
