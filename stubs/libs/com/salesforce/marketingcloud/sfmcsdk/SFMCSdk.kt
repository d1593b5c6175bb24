// Stand-in for the Marketing Cloud SDK (push messaging, geofence messages, contact identity),
// which no registry serves. Called members only. It keeps the contact's profile id and a device
// id; this device has no push service, so no push token is ever issued.
package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModule
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

class SFMCSdk private constructor(context: Context) {
    val identity = Identity()
    private val push = PushModule(context)

    /** Hands the push module to the listener. */
    fun mp(listener: PushModuleReadyListener) = listener.ready(push)

    class Identity {
        var profileId: String? = null
            private set

        val attributes = mutableMapOf<String, String>()

        fun setProfileId(id: String) {
            profileId = id
        }

        fun setProfileAttribute(key: String, value: String) {
            attributes[key] = value
        }
    }

    companion object {
        private var sdk: SFMCSdk? = null
        private val waiting = mutableListOf<(SFMCSdk) -> Unit>()

        /** Sets the SDK up; listeners that asked for it before get it now. */
        @JvmStatic
        @Synchronized
        fun configure(context: Context) {
            val ready = SFMCSdk(context.applicationContext)
            sdk = ready
            waiting.forEach { it(ready) }
            waiting.clear()
        }

        /** The listener gets the SDK once it is configured. */
        @JvmStatic
        @Synchronized
        fun requestSdk(listener: (SFMCSdk) -> Unit) {
            sdk?.let(listener) ?: waiting.add(listener)
        }
    }
}
