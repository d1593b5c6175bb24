/*
 * Forwards the push-module-ready callback of the Salesforce Marketing Cloud SDK to
 * GVHomeActivity's static onPushModuleReady, passing the activity it was built with.
 */
package com.calretor.globalvillage.ui.home;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

public final class HomeActivityModuleListener implements PushModuleReadyListener {
    /**
     * A strong reference: as long as this listener is reachable, the activity is too.
     */
    public final GVHomeActivity activity;

    public HomeActivityModuleListener(GVHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void ready(PushModuleInterface pushModuleInterface) {
        // No null check here; the activity given at construction is passed on as is.
        GVHomeActivity.onPushModuleReady(this.activity, pushModuleInterface);
    }

    /**
     * The general ModuleInterface overload goes to the interface's default, which narrows it to
     * the push module.
     */
    @Override
    public void ready(ModuleInterface moduleInterface) {
        PushModuleReadyListener.DefaultImpls.ready(this, moduleInterface);
    }
}
