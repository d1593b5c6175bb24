/*
 * Handler subclass whose three constructors pass straight to Handler's: default looper, given
 * looper, or looper plus Callback.
 */
package wallet.support;

import android.os.Handler;
import android.os.Looper;

public class CallbackHandler extends Handler {
  public CallbackHandler() {
    super();
  }

  public CallbackHandler(Looper looper) {
    super(looper);
  }

  public CallbackHandler(Looper looper, Callback callback) {
    super(looper, callback);
  }
}
