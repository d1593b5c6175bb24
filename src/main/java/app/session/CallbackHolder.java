/*
 * Holds one optional Callback; fire runs it if one is set and does nothing otherwise, and
 * setCallback replaces any earlier callback.
 */
package app.session;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CallbackHolder {

    public @Nullable Callback callback;

    public void setCallback(@NonNull Callback callback) {
        this.callback = callback;
    }

    public void fire() {
        if (callback != null)
            callback.run();
    }

    public interface Callback {
        void run();
    }
}
