package chat.messages;

/**
 * A quick action of the chat feed; ChatUiListener hands it to the app.
 */
public class QuickActionMessage {
}
