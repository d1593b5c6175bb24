package com.calretor.globalvillage.ui.home;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

import gv.a_2;

/**
 * Relays push module readiness to GVHomeFragment. This listener holds a strong reference to the
 * fragment for as long as it is kept.
 */
public final class HomeFragmentModuleListener implements PushModuleReadyListener {
    public final GVHomeFragment fragment;

    public HomeFragmentModuleListener(GVHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void ready(PushModuleInterface pushModuleInterface) {
        GVHomeFragment.onPushModuleReady(this.fragment, pushModuleInterface);
    }

    /**
     * The general ModuleInterface overload is handed to a_2.a together with this listener.
     */
    @Override
    public void ready(ModuleInterface moduleInterface) {
        a_2.a(this, moduleInterface);
    }
}
