package com.calretor.globalvillage.ui.profile

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.selbevan.NotificationListAdapter
import com.calretor.globalvillage.R
import com.calretor.globalvillage.base.GVBaseFragment
import com.calretor.globalvillage.utils.hide
import com.calretor.globalvillage.utils.setDefaultLayoutManager
import com.calretor.globalvillage.utils.setVisibleOrGone
import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface

/**
 * The notifications (container 12): the messages in the push inbox, newest first; each can be
 * deleted. The inbox is read when the push module is ready.
 */
class GVMyNotificationsFragment : GVBaseFragment() {

    private var adapter: NotificationListAdapter? = null

    override fun getLayoutResId(): Int = R.layout.fragment_my_notifications

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.rvNotifications)
        list.setDefaultLayoutManager()
        adapter = NotificationListAdapter(activityContext) { message ->
            // The row is gone from the list; the inbox forgets the message too.
            SFMCSdk.requestSdk { sdk -> sdk.mp(NotificationsPushReadyListener2(message, this)) }
        }
        list.adapter = adapter
        SFMCSdk.requestSdk { sdk -> sdk.mp(NotificationsPushReadyListener(this)) }
    }

    override fun onResume() {
        super.onResume()
        SFMCSdk.requestSdk { sdk -> sdk.mp(NotificationsPushReadyForwarder(this)) }
    }

    private fun setSalesForeceMessages(push: PushModuleInterface) {
        val view = view ?: return
        val messages = push.inboxMessageManager.getMessages().toMutableList()
        adapter?.updateInboxMessages(messages)
        view.findViewById<View>(R.id.tvNoNotifications).setVisibleOrGone(messages.isEmpty())
    }

    /** Hides the notice at the top. */
    fun close(v: View) {
        view?.findViewById<View>(R.id.notificationInfo)?.hide()
    }

    /** Hides the offers notice. */
    fun closeOffer(v: View) {
        view?.findViewById<View>(R.id.offersInfo)?.hide()
    }

    companion object {
        /** The inbox is shown when the push module is ready. */
        @JvmStatic
        fun onPushModuleReady(fragment: GVMyNotificationsFragment, push: PushModuleInterface) =
            fragment.setSalesForeceMessages(push)

        /** Back on screen: the inbox may have new messages. */
        @JvmStatic
        fun onPushModuleReadyForwarded(fragment: GVMyNotificationsFragment, push: PushModuleInterface) =
            fragment.setSalesForeceMessages(push)

        /** A message deleted from the list is deleted from the inbox. */
        @JvmStatic
        fun handleReady(message: InboxMessage?, fragment: GVMyNotificationsFragment, push: PushModuleInterface) {
            message?.let { push.inboxMessageManager.deleteMessage(it) }
            fragment.view?.findViewById<View>(R.id.tvNoNotifications)
                ?.setVisibleOrGone(push.inboxMessageManager.getMessages().isEmpty())
        }
    }
}
