package wallet;

import android.os.Handler;
import android.os.Looper;

/** Handler base of the wallet copies: handles its messages on the looper it is given. */
public class WalletHandler extends Handler {
    public WalletHandler(Looper looper) {
        super(looper);
    }
}
