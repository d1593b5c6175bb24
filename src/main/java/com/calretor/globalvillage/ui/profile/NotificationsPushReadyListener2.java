/*
 * Lets GVMyNotificationsFragment act on one InboxMessage once the push module reports ready. The
 * constructor stores the message and the fragment. The typed ready overload then hands both of
 * them, with the module it receives, to the fragment's static handleReady.
 */
package com.calretor.globalvillage.ui.profile;

import com.salesforce.marketingcloud.messages.inbox.InboxMessage;
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;


public final class NotificationsPushReadyListener2 implements PushModuleReadyListener {

    public final GVMyNotificationsFragment notificationsFragment;
    public final InboxMessage inboxMessage;

    public NotificationsPushReadyListener2(InboxMessage inboxMessage, GVMyNotificationsFragment notificationsFragment) {
        this.inboxMessage = inboxMessage;
        this.notificationsFragment = notificationsFragment;
    }

    @Override
    public void ready(ModuleInterface moduleInterface) {
        // The untyped overload goes through the interface default with this listener
        // instead of handling the module itself.
        PushModuleReadyListener.DefaultImpls.ready(this, moduleInterface);
    }

    @Override
    public final void ready(PushModuleInterface pushModuleInterface) {
        // handleReady is static, so the fragment is passed as an argument rather than used as the
        // receiver.
        GVMyNotificationsFragment.handleReady(inboxMessage, notificationsFragment, pushModuleInterface);
    }
}
