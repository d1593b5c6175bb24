package chat.messages;

/**
 * Form content of the chat feed; ChatUiListener hands a FormMessage to the app.
 */
public class FormModel {
    public static class FormMessage {
    }
}
