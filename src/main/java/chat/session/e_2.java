package chat.session;

import android.util.Log;

/**
 * Log of chat session starts, named as ChatSessionFactory calls it: n when a session was
 * created, k with the cause when it failed.
 */
public class e_2 {

    public static final String TAG = "ChatSession";

    public static void n() {
        Log.i(TAG, "Chat session created");
    }

    public static void k(Throwable cause) {
        Log.e(TAG, "Chat session failed", cause);
    }
}
