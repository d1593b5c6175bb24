package provider;

/**
 * The source of presenters that a ViewBinderBuilder's views are bound to.
 */
public interface PresenterProvider {
}
