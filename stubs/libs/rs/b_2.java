package rs;

/**
 * Stand-in for a Salesforce chat-core model type (the chat SDK is not served), under the obfuscated
 * name the chat/session copies use: agent event. The copies only name the type and its builder.
 */
public class b_2 {
    /** Builder of the agent event. */
    public static class a_2 {
    }
}
