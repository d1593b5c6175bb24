/*
 * Delegate implementation with no members of its own, used as DelegateHolder's default.
 */
package wallet.support;

public final class NoOpDelegate implements Delegate {

  public NoOpDelegate() {}
}
