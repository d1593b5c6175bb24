/*
 * Seven callbacks, all abstract, registered via ChatSession.addEventListener: two take rs.a_2, one
 * rs.c_2, one a boolean, two strings, one nothing.
 */
package chat.session;

public interface ChatEventListener {
    public void onAgentAccepted(rs.a_2 event);

    public void onAgentMessage(rs.a_2 event);

    /**
     * @param isTyping true/false if the agent is typing
     */
    public void onTypingChanged(boolean isTyping);

    public void onConnectionLost();

    public void onErrorText(String errorText);

    public void onMessageText(String userMessageText);

    public void onFileTransferUpdate(rs.c_2 event);
}
