/*
 * Background service that deletes the Firebase instance ID and then asks for a token again; I/O
 * failures are only printed.
 */
package com.calretor.globalvillage.fcm;

import android.app.IntentService;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;

import org.jetbrains.annotations.Nullable;

import java.io.IOException;


public final class GVFCMDeleteTokenService extends IntentService {
    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId();
            // Called after the deletion so a new token is requested; the returned value is
            // ignored.
            FirebaseInstanceId.getInstance().getToken();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public GVFCMDeleteTokenService() {
        // IntentService uses this name for its worker thread.
        super("GVFCMDeleteTokenService");
    }
}
