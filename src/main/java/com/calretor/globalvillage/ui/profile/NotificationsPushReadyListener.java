/*
 * Adapts the push-module ready callback to GVMyNotificationsFragment by sending the typed push
 * module and the stored fragment to the static onPushModuleReady. The only difference from
 * NotificationsPushReadyForwarder is which method it calls.
 */
package com.calretor.globalvillage.ui.profile;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;


public final class NotificationsPushReadyListener implements PushModuleReadyListener {
    /**
     * Final and assigned once in the constructor; every callback targets this fragment.
     */
    public final GVMyNotificationsFragment fragment;

    // Generic module callback, handed to the shared dispatch helper.
    @Override
    public void ready(ModuleInterface module) {
        PushModuleReadyListener.DefaultImpls.ready(this, module);
    }

    @Override
    public final void ready(PushModuleInterface module) {
        // The fragment is passed explicitly because the handler is static; whatever the
        // constructor received, null included, reaches it unchanged.
        GVMyNotificationsFragment.onPushModuleReady(this.fragment, module);
    }

    public NotificationsPushReadyListener(GVMyNotificationsFragment fragment) {
        this.fragment = fragment;
    }
}
