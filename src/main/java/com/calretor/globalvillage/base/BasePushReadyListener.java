/*
 * Receives the SDK's push-module ready callbacks and passes the push module on to the activity
 * given at construction.
 */
package com.calretor.globalvillage.base;

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

import gv.PushModuleInitializer;

/**
 * Push Ready Listener
 * Forwards the push module ready callback to the activity.
 */
public final class BasePushReadyListener implements PushModuleReadyListener {
    /**
     * Activity that receives the push module; set once in the constructor.
     */
    public final GVBaseActivity activity;

    public BasePushReadyListener(GVBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void ready(ModuleInterface moduleInterface) {
        // The generic callback is handed to PushModuleInitializer together with this listener
        // instead of being handled here.
        PushModuleInitializer.ready(this, moduleInterface);
    }

    @Override
    public final void ready(PushModuleInterface it) {
        // The typed callback forwards the push module to the stored activity through a static
        // GVBaseActivity method.
        GVBaseActivity.invokePushModuleReady(activity, it);
    }
}
