package app.session;

import u.n0_2;
import u.p0_2;

public class CallbackHolder {

    public @p0_2 Callback callback;

    public void setCallback(@n0_2 Callback callback) {
        this.callback = callback;
    }

    /**
     * Does nothing without a callback; the callback stays set and can fire repeatedly.
     */
    public void fire() {
        if (callback != null)
            callback.run();
    }

    public interface Callback {
        void run();
    }
}
