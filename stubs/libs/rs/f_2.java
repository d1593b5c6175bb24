package rs;

/**
 * Stand-in for a Salesforce chat-core model type (the chat SDK is not served), under the obfuscated
 * name the chat/session copies use: file-transfer request. The copies only name the type and its builder.
 */
public class f_2 {
    /** Builder of the file-transfer request. */
    public static class a_2 {
    }
}
