/*
 * Forwards the push-module-ready callback of the Salesforce Marketing Cloud SDK to
 * GVHomeFragment's static onPushModuleReady, passing the fragment it was built with.
 */
package com.calretor.globalvillage.ui.home;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

public final class HomeFragmentModuleListener implements PushModuleReadyListener {
    /**
     * A strong reference: as long as this listener is reachable, the fragment is too.
     */
    public final GVHomeFragment fragment;

    public HomeFragmentModuleListener(GVHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void ready(PushModuleInterface pushModuleInterface) {
        // No null check here; the fragment given at construction is passed on as is.
        GVHomeFragment.onPushModuleReady(this.fragment, pushModuleInterface);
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
