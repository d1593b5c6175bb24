/*
 * Supplies a binder interface of type T, and getService may throw DeadObjectException.
 */
package app.location.internal;

import android.os.DeadObjectException;
import android.os.IInterface;

public interface ServiceProvider<T extends IInterface> {
    T getService() throws DeadObjectException;

    void clear();
}
