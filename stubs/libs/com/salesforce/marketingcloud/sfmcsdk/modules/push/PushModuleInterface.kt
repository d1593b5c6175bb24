// Stand-in for the Marketing Cloud SDK's push module (see SFMCSdk.kt).
package com.salesforce.marketingcloud.sfmcsdk.modules.push

import com.salesforce.marketingcloud.messages.inbox.InboxMessage
import android.content.Context
import android.provider.Settings
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleReadyListener

interface PushModuleInterface : ModuleInterface {
    val registrationManager: RegistrationManager
    val regionMessageManager: RegionMessageManager
    val inboxMessageManager: InboxMessageManager
}

fun interface PushModuleReadyListener : ModuleReadyListener {
    fun ready(module: PushModuleInterface)

    override fun ready(module: ModuleInterface) = ready(module as PushModuleInterface)
}

class RegionMessageManager {
    var isGeofenceMessagingEnabled = false
        private set

    fun enableGeofenceMessaging(): Boolean {
        isGeofenceMessagingEnabled = true
        return true
    }
}

/** The inbox of messages sent to this device; with no push service it stays empty. */
class InboxMessageManager {
    private val messages = mutableListOf<InboxMessage>()

    /** The messages in the inbox, newest first. */
    fun getMessages(): List<InboxMessage> = messages.sortedByDescending { it.sendDateUtc() }

    fun deleteMessage(message: InboxMessage) {
        messages.remove(message)
    }

    fun markAllMessagesDeleted() = messages.clear()

    /** Messages not read yet; a message counts as read once deleted. */
    fun getUnreadMessageCount(): Int = messages.size
}

internal class PushModule(context: Context) : PushModuleInterface {
    override val registrationManager = object : RegistrationManager {
        private val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        override fun getDeviceId(): String? = deviceId
        override fun getSystemToken(): String? = null
    }
    override val regionMessageManager = RegionMessageManager()
    override val inboxMessageManager = InboxMessageManager()
}
