package com.google.android.gms.wallet.callback;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;

import wallet.payment.WalletCallbackService;

/**
 * Stand-in for play-services-wallet's callback task (obfuscated b_2), which no registry here
 * serves: one request that reached a WalletCallbackService through its Messenger. Run on the
 * service's executor, it asks the service's onCallback under the request's tag and sends the
 * CallbackOutput back, marshalled under "extra_callback_output", to the sender's Messenger with
 * the same tag and arg1.
 */
public final class b_2 implements Runnable {
    private final WalletCallbackService service;
    private final CallbackInput input;
    private final Messenger replyTo;
    private final String tag;
    private final int arg1;

    public b_2(WalletCallbackService service, CallbackInput input, Messenger replyTo, String tag, int arg1) {
        this.service = service;
        this.input = input;
        this.replyTo = replyTo;
        this.tag = tag;
        this.arg1 = arg1;
    }

    @Override
    public void run() {
        service.onCallback(tag, input, output -> {
            Message message = Message.obtain();
            message.arg1 = arg1;
            Bundle data = new Bundle();
            data.putByteArray("extra_callback_output", SafeParcelableSerializer.serializeToBytes(output));
            data.putString("message_task_tag", tag);
            message.setData(data);
            try {
                replyTo.send(message);
            } catch (RemoteException e) {
                Log.w("WalletCallback", "the caller is gone: " + tag, e);
            }
        });
    }
}
