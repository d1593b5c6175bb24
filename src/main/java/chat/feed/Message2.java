/*
 * Adds a string id to a timestamped item, so feed messages can be matched by identity.
 */
package chat.feed;

public interface Message2 extends Timestamped {
    String getId();
}
