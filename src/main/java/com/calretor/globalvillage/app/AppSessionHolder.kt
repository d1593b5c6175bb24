package com.calretor.globalvillage.app

/** Flags kept for the running session, read by the screens they are meant for. */
object AppSessionHolder {
    /** A car or pack changed (same flag as AppConfig.sessionFlag). */
    fun setSessionFlag(value: Boolean) = AppConfig.setNeedsRefresh(value)

    /** The interests or reasons to visit changed: the account reloads the profile. */
    var shouldRefresh = false
        private set
    fun setShouldRefresh(value: Boolean) {
        shouldRefresh = value
    }

    /** A car was just parked. */
    var isParkingSaved = false
        private set
    fun setParkingSaved(value: Boolean) {
        isParkingSaved = value
    }
    fun getParkingSavedKey(): String = "JUST_PARKED"
}
