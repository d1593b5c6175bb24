/*
 * Holds a shared Delegate starting as NO_OP; volatile makes replacements visible across threads.
 */
package wallet.support;

public final class DelegateHolder {
  public static final Delegate NO_OP = new NoOpDelegate();
  public static volatile Delegate delegate = NO_OP;

  public static Delegate getDelegate() {
    return delegate;
  }
}
