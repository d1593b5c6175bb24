package app.session;

import u.c1_2;

/**
 * Immutable wrapper: code is final, and getCode returns it unchanged.
 */
public class StatusCode {

    @c1_2
    public final int code;

    public StatusCode(@c1_2 int code) {
        this.code = code;
    }

    @c1_2
    public int getCode() {
        return code;
    }
}
