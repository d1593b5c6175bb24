/*
 * Receives a text result that is never null.
 */
package chat.ui;

import androidx.annotation.NonNull;

public interface StringCallback {
    void onResult(@NonNull String text);
}
