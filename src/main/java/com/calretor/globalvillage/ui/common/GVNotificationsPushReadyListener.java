/*
 * Adapts the marketing SDK push module's ready callback to the notifications fragment. It stores
 * the fragment and forwards it, together with the ready push module, to the static
 * GVContainerActivity.onNotificationsPushReady, so the handling lives on the activity class, not
 * on the fragment.
 */
package com.calretor.globalvillage.ui.common;

import com.calretor.globalvillage.ui.profile.GVMyNotificationsFragment;
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;


public final class GVNotificationsPushReadyListener implements PushModuleReadyListener {
    /**
     * Final and set only in the constructor, so every callback passes the same fragment.
     */
    public final GVMyNotificationsFragment fragment;

    public GVNotificationsPushReadyListener(GVMyNotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener
    public void ready(ModuleInterface moduleInterface) {
        // Generic callback; the interface default narrows it to the push module.
        PushModuleReadyListener.DefaultImpls.ready(this, moduleInterface);
    }

    @Override // com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener
    public final void ready(PushModuleInterface pushModuleInterface) {
        // The fragment is handed over as the first argument, as the static handler has no instance
        // of its own.
        GVContainerActivity.onNotificationsPushReady(fragment, pushModuleInterface);
    }
}
