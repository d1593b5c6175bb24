/*
 * Static helpers that report whether a network connection exists or is being established, and that
 * test strings and collections for null or emptiness.
 */
package ae.belvatro.libraryuaepass.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Collection;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context ctx) {

        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Queries two network types by the raw indices 0 and 1; either lookup may return null,
        // which is mapped to a null state.
        NetworkInfo info0 = cm.getNetworkInfo(0);
        NetworkInfo info1 = cm.getNetworkInfo(1);
        NetworkInfo.State state0 = info0 != null ? info0.getState() : null;
        NetworkInfo.State state1 = info1 != null ? info1.getState() : null;
        // A network that is still connecting counts as available. Every other combination returns
        // false, including both lookups being null.
        if (state0 == NetworkInfo.State.CONNECTED ||
                state0 == NetworkInfo.State.CONNECTING || state1 == NetworkInfo.State.CONNECTING
                || state1 == NetworkInfo.State.CONNECTED) {
            return true;

        } else if (state0 == NetworkInfo.State.DISCONNECTED ||
                state1 == NetworkInfo.State.DISCONNECTED) {
            return false;
        }
        return false;
    }

    public static boolean isBlank(String value) {
        // Whitespace-only text counts as blank: "   " trims to length 0 and returns true.
        return value == null || value.trim().length() == 0;
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }
}
