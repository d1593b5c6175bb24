/*
 * Tests one message string, given an event listener, returning a boolean.
 */
package chat.ui;

public interface MessageFilter {
    boolean filter(String message, EventListener callback);
}
