/*
 * Callback receiving a ChatMessage; registered through ChatSession.addMessageListener.
 */
package chat.session;

public interface ChatEventCallback {
    public void onEvent(com.salesforce.android.chat.core.model.ChatMessage event);
}
