/*
 * Callbacks for a chat session being opened and being closed.
 */
package chat.ui;

public interface SessionListener {
    public void onOpened();

    public void onClosed();
}
