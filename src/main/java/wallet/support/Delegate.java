package wallet.support;

/**
 * What DelegateHolder holds: a replaceable hook with no members of its own; NoOpDelegate is the
 * default.
 */
public interface Delegate {
}
