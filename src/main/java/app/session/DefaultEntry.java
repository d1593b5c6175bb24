package app.session;

/**
 * Chat feed record made by ObjectFactory; it carries no state.
 */
public class DefaultEntry {
}
