package chat.session;

/**
 * With a single method, a lambda can implement this interface.
 */
public interface ChatEventCallback {
    public void onEvent(rs.e_2 event);
}
