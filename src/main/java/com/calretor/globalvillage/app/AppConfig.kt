package com.calretor.globalvillage.app

/**
 * App-wide settings and the flags screens leave for each other ("reload when you come back").
 * Several screens name one flag or key differently; each name leads to the one value.
 */
object AppConfig {
    /** The most items the cart takes. */
    const val MAX_CART_COUNT = 10
    val getMaxCartCount: Int get() = MAX_CART_COUNT
    fun getMaxCartCount(): Int = MAX_CART_COUNT
    fun maxCartCount(): Int = MAX_CART_COUNT

    /** The extra that tells the wheelchair screens the request is for a trolley. */
    const val TROLLEY_SERVICE = "TROLLEY_SERVICE"
    const val trolleyKey = TROLLEY_SERVICE

    /** The extra that tells the car screen it opens to add a car. */
    const val addCarExtraKey = "IS_ADD_CAR"

    /** The extra that tells the saved-parking screen the car was just parked. */
    fun getJustParkedKey(): String = AppSessionHolder.getParkingSavedKey()

    /** Favourites changed: the lists showing them reload. */
    var isRefreshNeeded = false
    var isLocationUpdated = false
    @set:JvmName("noResultsValue")
    var noResults = false
    fun setNoResults(value: Boolean) {
        noResults = value
    }

    /** A route was saved: the saved routes reload. */
    var isRouteRefreshPending = false
    fun markRouteSaved(saved: Boolean) {
        isRouteRefreshPending = saved
    }

    /** The user's packs or cars changed: the pack details reload. */
    var sessionFlag = false
    fun needsRefresh(): Boolean = sessionFlag
    fun setNeedsRefresh(value: Boolean) {
        sessionFlag = value
    }

    /** The profile reloads when it comes back to the front. */
    var isPending = false

    /** My purchases reload. */
    private var refresh = false
    fun isRefresh(): Boolean = refresh
    fun setRefresh(value: Boolean) {
        refresh = value
    }

    /** The app was opened through a deep link. */
    private var fromDeepLink = false
    fun isFromDeepLink(): Boolean = fromDeepLink

    /** The signed-in session, which expires an hour after sign-in (SessionTimer). */
    var isSessionActive = false
        private set
    var sessionCounter = 0
        private set
    fun setSessionActive(active: Boolean) {
        isSessionActive = active
    }
    fun setSessionCounter(count: Int) {
        sessionCounter = count
    }
}
