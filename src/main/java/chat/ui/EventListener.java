package chat.ui;

import u.p0_2;

/**
 * Receives an event name together with its data string.
 */
public interface EventListener {
    void onEvent(@p0_2 String chatEventName, @p0_2 String data);
}
