/*
 * Asked, with a context, whether a given URI should be opened.
 */
package chat.ui;

import android.content.Context;

import androidx.annotation.NonNull;

public interface UriInterceptor {
    boolean shouldOpenUri(@NonNull Context context, @NonNull String uri);
}
