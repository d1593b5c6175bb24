package chat.session;

import com.salesforce.android.chat.core.model.ChatEndReason;
import com.salesforce.android.chat.core.model.ChatSessionState;

/**
 * State changes and the end of the chat arrive through separate callbacks.
 */
public interface SessionStateListener {
    /**
     * @param state The ChatSessionState.
     */
    public void onSessionStateChanged(ChatSessionState state);

    /**
     * @param reason ChatEndReason the reason the chat was ended
     */
    public void onChatEnded(ChatEndReason reason);
}
