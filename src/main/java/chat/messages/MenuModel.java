package chat.messages;

/**
 * Menu content of the chat feed; ChatUiListener hands a MenuMessage to the app.
 */
public class MenuModel {
    public static class MenuMessage {
    }
}
