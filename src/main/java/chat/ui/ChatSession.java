/*
 * Contract for a chat session: reading its current state, registering session listeners and field
 * or entity callbacks, starting the chat from an Activity with a promised boolean result, forcing
 * a new session and ending it. Most setters return the session so calls can be chained.
 */
package chat.ui;

import android.app.Activity;

import com.salesforce.android.chat.core.model.ChatSessionState;

import chat.session.ChatEventCallback;
import chat.session.SessionStateListener;
import promise.Promise;

public interface ChatSession {
    /**
     * Get the current known state of the chat session
     */
    public ChatSessionState getSessionState();

    public ChatSession setDorveNoFields(SessionStateListener listener);

    public ChatSession setDorveNoEntities(ChatEventCallback callback);

    public ChatSession setPostChatEntities(ChatEventCallback callback);

    public ChatSession skipDorveNo();

    public ChatSession setPostChatFields(SessionStateListener listener);

    public void endSession();

    public ChatSession addSessionListener(SessionListener listener);

    public Promise<Boolean> startChat(Activity activity);

    public ChatSession forceNewSession();

    public ChatSession removeSessionListener(SessionListener listener);
}
