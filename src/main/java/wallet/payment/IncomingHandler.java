/*
 * Handles messages on the main looper for a WalletCallbackService. It decodes the callback input
 * carried in the message's data bundle and wraps it in a b_2 together with the reply messenger,
 * the task tag and arg1. The service's background executor then runs that b_2.
 */
package wallet.payment;

import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;

import com.google.android.gms.wallet.callback.CallbackInput;

import wallet.WalletHandler;

public final class IncomingHandler extends WalletHandler {

    public final WalletCallbackService service;

    public IncomingHandler(WalletCallbackService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public final void handleMessage(Message message) {
        // Without a reply messenger there is nowhere to send a result, so the message is dropped.
        if (message.replyTo == null) {
            return;
        }
        byte[] callbackArg = message.getData().getByteArray("extra_callback_input");
        // The bytes stored under "extra_callback_input" must hold a serialized CallbackInput.
        CallbackInput inputMessage = SafeParcelableSerializer.deserializeFromBytes(callbackArg, CallbackInput.CREATOR);
        com.google.android.gms.wallet.callback.b_2 task = new com.google.android.gms.wallet.callback.b_2(this.service, inputMessage, message.replyTo,
                message.getData().getString("message_task_tag"), message.arg1);
        WalletCallbackService.dispatchCallback(this.service, task);
    }
}
