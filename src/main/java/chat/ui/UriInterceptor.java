package chat.ui;

import android.content.Context;

import u.n0_2;

/**
 * Decides for one URI string, with the Context supplied, by returning a boolean.
 */
public interface UriInterceptor {
    boolean shouldOpenUri(@n0_2 Context context, @n0_2 String uri);
}
