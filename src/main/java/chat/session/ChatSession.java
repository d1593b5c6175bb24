package chat.session;

import com.salesforce.android.chat.core.model.ChatSessionState;

public interface ChatSession {

    public ChatSessionState getState();

    /**
     * This pair takes a FileTransferListener. Every add and remove returns a ChatSession, so calls
     * can be chained.
     */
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
     * Send methods report their outcome through the returned su.a_2, not through a return value.
     */
    public su.a_2<Void> sendMessage(int id, String text);

    public su.a_2<Void> setTyping(boolean isTyping);

    public su.a_2<Void> setTimeout(int timeout);
    /**
     * The interval is given in seconds.
     */
    public su.a_2<Void> setPollInterval(int seconds);

    /**
     * Both file methods take the nested a_2 types of rs.g_2 and rs.f_2.
     */
    public su.a_2<Void> sendFileData(rs.g_2.a_2 data);

    public su.a_2<Void> sendFileTransferRequest(rs.f_2.a_2 request);

    public su.a_2<Void> sendEvent(int id, String data);

    public su.a_2<Void> sendEventWithData(int id, String eventName, String data);

    public su.a_2<Void> sendAgentEvent(rs.b_2.a_2 build);

    public su.a_2<rs.d_2> loadSessionInfo(String sessionId);

    public su.a_2<Void> sendText(String msg);
    public su.a_2<Void> sendCustomMessage(int custom, String data);

    public void reset();
}
