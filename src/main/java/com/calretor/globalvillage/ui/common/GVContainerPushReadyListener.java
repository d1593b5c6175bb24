/*
 * Adapts the marketing SDK push module's ready callback to the container activity. It keeps the
 * activity it was built with and, once the push module is ready, passes both to the static
 * GVContainerActivity.onPushModuleReady.
 */
package com.calretor.globalvillage.ui.common;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;


public final class GVContainerPushReadyListener implements PushModuleReadyListener {
    /**
     * Final and set only in the constructor, so every callback reaches the same activity.
     */
    public final GVContainerActivity activity;

    public GVContainerPushReadyListener(GVContainerActivity activity) {
        this.activity = activity;
    }

    @Override // com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener
    public void ready(ModuleInterface moduleInterface) {
        // Generic callback; the interface default narrows it to the push module.
        PushModuleReadyListener.DefaultImpls.ready(this, moduleInterface);
    }

    @Override // com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener
    public final void ready(PushModuleInterface pushModuleInterface) {
        // The handler is static, so the activity is passed explicitly as its first argument.
        GVContainerActivity.onPushModuleReady(activity, pushModuleInterface);
    }
}
