/*
 * Receives a chat event name and its data, either possibly null.
 */
package chat.ui;

import androidx.annotation.Nullable;

public interface EventListener {
    void onEvent(@Nullable String chatEventName, @Nullable String data);
}
