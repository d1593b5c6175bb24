/*
 * Wraps a cursor so that it can be used as a CrossProcessCursor, even when the cursor passed in is
 * itself a wrapper. The constructor peels off CursorWrapper layers once to find the
 * AbstractWindowedCursor underneath and stores it. The window methods, getWrappedCursor and onMove
 * then all forward straight to that inner cursor, skipping any wrappers in between.
 */
package cursor;

import android.database.AbstractWindowedCursor;
import android.database.CrossProcessCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.CursorWrapper;

import com.google.android.gms.common.annotation.KeepForSdk;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@KeepForSdk
public class CrossProcessCursorWrapper extends CursorWrapper implements CrossProcessCursor {

    /**
     * Set once by the constructor. It is non-null for every instance whose construction did not
     * throw.
     */
    public AbstractWindowedCursor windowedCursor;

    @KeepForSdk
    public CrossProcessCursorWrapper(@NonNull final Cursor cursor) {
        super(cursor);

        // Unwrap at most 10 levels of wrappers to reach the windowed cursor underneath
        Cursor unwrapped = cursor;
        // The loop stops at the first cursor that is not a wrapper, or after 10 hops. For example,
        // two CursorWrappers around a windowed cursor reach it in two iterations. With more than
        // 10 layers, the loop ends while still holding a CursorWrapper, so the check below throws.
        for (int i = 0; i < 10 && unwrapped instanceof CursorWrapper; i++) {
            unwrapped = ((CursorWrapper) unwrapped).getWrappedCursor();
        }

        if (unwrapped instanceof AbstractWindowedCursor) {
            windowedCursor = (AbstractWindowedCursor) unwrapped;
        } else {
            // Thrown when the innermost cursor does not keep its rows in a CursorWindow, because
            // none of the forwarding methods could work without one.
            throw new IllegalArgumentException("Unknown type: " + unwrapped.getClass().getName());
        }
    }

    @KeepForSdk
    public void setWindow(@Nullable CursorWindow window) {
        windowedCursor.setWindow(window);
    }

    @KeepForSdk
    @Override
    public void fillWindow(final int position, @NonNull final CursorWindow window) {
        windowedCursor.fillWindow(position, window);
    }

    @KeepForSdk
    @Override
    @Nullable
    public CursorWindow getWindow() {
        return windowedCursor.getWindow();
    }

    @Override
    @NonNull
    public final Cursor getWrappedCursor() {
        // Returns the inner windowed cursor rather than the cursor given to the constructor.
        return windowedCursor;
    }

    @Override
    public final boolean onMove(final int oldPosition, final int newPosition) {
        return windowedCursor.onMove(oldPosition, newPosition);
    }
}
