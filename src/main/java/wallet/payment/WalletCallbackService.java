/*
 * Bound service that takes callback requests through a Messenger whose IncomingHandler runs on the
 * main looper, and runs each resulting b_2 on a background executor. Subclasses supply onCallback,
 * which gets a callback name, its input and a ResultCallback for the CallbackOutput.
 */
package wallet.payment;

import androidx.annotation.MainThread;
import app.util.Background;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;

import com.google.android.gms.wallet.callback.CallbackInput;
import com.google.android.gms.wallet.callback.CallbackOutput;

import java.util.concurrent.ExecutorService;

import wallet.ExecutorProvider;
import wallet.ExecutorType;

public abstract class WalletCallbackService extends Service {

    public Messenger messenger;

    /**
     * Stays null until onCreate assigns it, so enqueue may only run after the service has been
     * created.
     */
    @Background
    public ExecutorService executor;

    public WalletCallbackService() {
        // A messenger exists from construction onward; onCreate replaces it with a new one.
        this.messenger = new Messenger(new IncomingHandler(this, Looper.getMainLooper()));
    }

    /**
     * Static entry point used by IncomingHandler; it only forwards to enqueue.
     */
    public static void dispatchCallback(WalletCallbackService service, com.google.android.gms.wallet.callback.b_2 task) {
        service.enqueue(task);
    }

    public abstract void onCallback(String callbackName, CallbackInput input, ResultCallback<CallbackOutput> callback);

    public final void enqueue(com.google.android.gms.wallet.callback.b_2 task) {
        this.executor.execute(task);
    }

    @Override
    @MainThread
    public void onCreate() {
        super.onCreate();
        this.messenger = new Messenger(new IncomingHandler(this, Looper.getMainLooper()));
        this.executor = ExecutorProvider.getInstance().newExecutor(ExecutorType.BACKGROUND);
    }

    @Override
    @MainThread
    public IBinder onBind(Intent intent) {
        return this.messenger.getBinder();
    }
}
