package data;

/**
 * A named option with its value, and whether it is shown and enabled.
 */
public interface Flag {
    String getKey();

    String getValue();

    boolean isVisible();

    boolean isEnabled();
}
