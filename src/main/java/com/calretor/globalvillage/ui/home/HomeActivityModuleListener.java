package com.calretor.globalvillage.ui.home;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

import gv.a_2;

/**
 * Relays push module readiness to GVHomeActivity. This listener holds a strong reference to the
 * activity for as long as it is kept.
 */
public final class HomeActivityModuleListener implements PushModuleReadyListener {
    public final GVHomeActivity activity;

    public HomeActivityModuleListener(GVHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void ready(PushModuleInterface pushModuleInterface) {
        GVHomeActivity.onPushModuleReady(this.activity, pushModuleInterface);
    }

    /**
     * The general ModuleInterface overload is handed to a_2.a together with this listener.
     */
    @Override
    public void ready(ModuleInterface moduleInterface) {
        a_2.a(this, moduleInterface);
    }
}
