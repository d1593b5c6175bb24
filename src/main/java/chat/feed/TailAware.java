package chat.feed;

/**
 * MessageFeedAdapter calls these when an item does or does not group with the item after it.
 */
public interface TailAware {

    void deactivate();

    void activate();}
