/*
 * Adapts the push-module ready callback to GVMyNotificationsFragment by passing the typed push
 * module and the stored fragment to the fragment's static onPushModuleReadyForwarded method.
 */
package com.calretor.globalvillage.ui.profile;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;


public final class NotificationsPushReadyForwarder implements PushModuleReadyListener {
    /**
     * Final and set only by the constructor, so every typed callback goes to this same fragment.
     */
    public final GVMyNotificationsFragment fragment;

    // Generic module callback, handed to the shared dispatch helper.
    @Override
    public void ready(ModuleInterface module) {
        PushModuleReadyListener.DefaultImpls.ready(this, module);
    }

    @Override
    public final void ready(PushModuleInterface module) {
        // The handler is static, so the fragment is passed explicitly along with the module.
        GVMyNotificationsFragment.onPushModuleReadyForwarded(this.fragment, module);
    }

    public NotificationsPushReadyForwarder(GVMyNotificationsFragment fragment) {
        this.fragment = fragment;
    }
}
