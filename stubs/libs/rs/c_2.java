package rs;

/**
 * Stand-in for a Salesforce chat-core model type (the chat SDK is not served), under the obfuscated
 * name the chat/session copies use: file-transfer event. The copies only name the type.
 */
public class c_2 {
}
