/*
 * Callback interface for chat UI events: session state changes, incoming menus, quick actions,
 * forms, custom blocks and text messages, typing changes, and the chat closing.
 */
package chat.ui;

import com.salesforce.android.chat.core.model.ChatSessionState;

import chat.messages.CustomBlockModel;
import chat.messages.FormModel;
import chat.messages.MenuModel;
import chat.messages.QuickActionMessage;

/**
 * A callback that is called for various UI events.
 */
public interface ChatUiListener {
    public void onSessionState(ChatSessionState sessionState);

    public void onMenu(MenuModel.MenuMessage menu);

    public void onQuickAction(QuickActionMessage action);

    public void onForm(FormModel.FormMessage form);

    public void onTyping(boolean typing);

    public void onClose();

    public void onMessage(String text);

    public void onCustomBlock(CustomBlockModel.CustomBlockMessage customBlock);
}
