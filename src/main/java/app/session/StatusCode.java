/*
 * Immutable holder of an Android string resource id, marked @StringRes on the field, constructor
 * and getter.
 */
package app.session;

import androidx.annotation.StringRes;

public class StatusCode {

    @StringRes
    public final int code;

    public StatusCode(@StringRes int code) {
        this.code = code;
    }

    @StringRes
    public int getCode() {
        return code;
    }
}
