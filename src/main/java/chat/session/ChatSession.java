/*
 * Session contract in which every add and remove method returns a ChatSession, so registrations
 * can be chained, and every other operation except getState and reset returns a Promise.
 */
package chat.session;

import com.salesforce.android.chat.core.model.ChatSessionState;

import promise.Promise;

public interface ChatSession {

    /**
     * Returns the state synchronously, unlike the Promise-returning calls below.
     */
    public ChatSessionState getState();

    public ChatSession addTypingListener(FileTransferListener callback);
    public ChatSession removeTypingListener(FileTransferListener callback);

    public ChatSession addMessageListener(ChatEventCallback callback);
    public ChatSession removeMessageListener(ChatEventCallback callback);

    public ChatSession addSessionListener(SessionStateListener sessionStateListener);
    public ChatSession removeSessionListener(SessionStateListener sessionStateListener);

    public ChatSession addQueueListener(QueueListener listener);
    public ChatSession removeQueueListener(QueueListener listener);

    public ChatSession addFileTransferListener(FileTransferCallback callback);
    public ChatSession removeFileTransferListener(FileTransferCallback callback);

    public ChatSession addEventListener(ChatEventListener listener);
    public ChatSession removeEventListener(ChatEventListener listener);

    /**
     * Send methods report their outcome through the returned Promise, not through a return value.
     */
    public Promise<Void> sendMessage(int id, String text);

    public Promise<Void> setTyping(boolean isTyping);

    public Promise<Void> setTimeout(int timeout);
    /**
     * Both take plain ints; only setPollInterval names its unit, seconds.
     */
    public Promise<Void> setPollInterval(int seconds);

    public Promise<Void> sendFileData(rs.g_2.a_2 data);

    public Promise<Void> sendFileTransferRequest(rs.f_2.a_2 request);

    public Promise<Void> sendEvent(int id, String data);

    /**
     * Differs from sendEvent by carrying an event name in addition to the id and data.
     */
    public Promise<Void> sendEventWithData(int id, String eventName, String data);

    public Promise<Void> sendAgentEvent(rs.b_2.a_2 build);

    /**
     * The only call here whose Promise carries a value: an rs.d_2 for the given session id.
     */
    public Promise<rs.d_2> loadSessionInfo(String sessionId);

    public Promise<Void> sendText(String msg);
    public Promise<Void> sendCustomMessage(int custom, String data);

    /**
     * Returns nothing, so its completion cannot be awaited the way the Promise-returning calls
     * can.
     */
    public void reset();
}
