package com.calretor.globalvillage.fcm;

import android.app.IntentService;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;

import d10.Nullable;

import java.io.IOException;

import kotlin.Metadata;

@Metadata(bv = {}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\u0006\u0010\u0007J\u0012\u0010\u0005\u001a\u00020\u00042\b\u0010\u0003\u001a\u0004\u0018\u00010\u0002H\u0014\u00a8\u0006\b", d2 = {"Lcom/calretor/globalvillage/fcm/GVFCMDeleteTokenService;", "Landroid/app/IntentService;", "Landroid/content/Intent;", "intent", "Lkotlin/d2;", "onHandleIntent", "<init>", "()V", "app_liveReleaseRelease"}, k = 1, mv = {1, 7, 1})
public final class GVFCMDeleteTokenService extends IntentService {
    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        try {
            FirebaseInstanceId.n().g();
            FirebaseInstanceId.n().s();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public GVFCMDeleteTokenService() {
        super("GVFCMDeleteTokenService");
    }
}
