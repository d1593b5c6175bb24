package chat.messages;

/**
 * CustomBlock content of the chat feed; ChatUiListener hands a CustomBlockMessage to the app.
 */
public class CustomBlockModel {
    public static class CustomBlockMessage {
    }
}
