/*
 * Operations a chat feed offers for finding, inserting, updating and removing items, and for
 * checking or moving the scroll position.
 */
package chat.feed;

public interface MessageFeed {
    int indexOf(Object item);

    void add(Object pre, int insertedPosition);

    void notifyChanged(Object item);

    boolean isAtBottom();

    void scrollToEnd();

    void remove(Object item);
}
