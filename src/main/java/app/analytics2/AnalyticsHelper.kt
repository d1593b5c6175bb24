/*
 * Sends Firebase Analytics events and screen views for the app, with the event, screen, filter and
 * parameter names kept as constants in one object. Every event goes through logEvent, which
 * lowercases or defaults the action, adds the language, user id, screen class and page type to the
 * caller's Bundle, and then hands it to Firebase. trackScreen builds a screen_view Bundle and
 * routes it through that same path. The FirebaseAnalytics instance is read from a settable field,
 * and when that field is null a fresh instance is obtained on each call.
 */
package app.analytics2

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.calretor.globalvillage.utils.AppPreferences
import core.AppContextHolder
object AnalyticsHelper {
    const val RIPLEY_SCREEN = "ripley_screen"
    const val CONTACT_US_SCREEN = "contactus_screen"
    const val CARNAVAL_SCREEN = "carnaval_screen"
    const val FAVOURITES_SCREEN = "favourites_screen"
    const val ACTIVATE_VIP_PACK_SCREEN = "activate_your_vip_pack_screen"
    const val MY_PURCHASE_SCREEN = "my_purchase_screen"
    const val EDIT_PROFILE_SCREEN = "edit_profile_screen"
    const val MY_ROUTES_SCREEN = "my_routes_screen"
    const val ADD_STOP = "add_stop"
    const val EXPLORE_PAVILIONS_SCREEN = "explore_pavilions_screen"
    const val ENTRY_TICKETS_SCREEN = "entry_tickets_screen"
    const val OTP_VERIFICATION_SCREEN = "otp_verification_screen"
    const val MEMBERSHIP_PRIVILEGES = "membership_privileges"
    const val EXCLUSIVE_PACKS_SCREEN = "exclusive_packs_screen"
    const val FORGOT_PASSWORD = "forgot_password"
    const val ALL_SCREEN = "all_screen"

    const val PAVILION_DETAIL_SCREEN = "pavilion_detail_screen"
    const val RIDES_ATTRACTION_DETAIL_SCREEN = "rides_attraction_detail_screen"
    const val EXPERIENCE_ZONE_DETAIL_SCREEN = "experience_zone_detail_screen"
    const val GAME_DETAIL_SCREEN = "game_detail_screen"
    const val RIPLEY_DETAIL_SCREEN = "ripley_detail_screen"
    const val VIPPACKS_SCREEN = "vippacks_screen"
    const val SHOW_EVENT_SCREEN = "show_event_screen"
    const val DINING_DETAIL_SCREEN = "dining_detail_screen"
    const val ADD_SELBEVAN_CARD_SCREEN = "add_selbevan_card_screen"
    const val PREMIUM_VIP_PARKING_SCREEN = "premium_vip_parking_screen"
    const val PARKING_ZONE_SCREEN = "parking_zone_screen"
    const val GUEST_DETAILS_SCREEN = "guest_details_screen"
    const val SHOPPING_DETAIL_SCREEN = "shopping_detail_screen"

    const val CODE_ONE = 1
    const val CODE_TWO = 2
    const val CODE_THREE = 3

    const val FILTER_ALL = "all"
    const val FILTER_SHOWS = "shows"
    const val FILTER_EVENTS = "events"
    const val FILTER_PAVILIONS = "pavilions"
    const val FILTER_DINING = "dining"
    const val FILTER_CARNAVALS = "carnavals"

    const val PARAM_PAGE_TYPE = "pageType"
    const val PARAM_ACTION = "Action"
    const val PARAM_CATEGORY = "Category"
    const val PARAM_USER_ID = "userId"
    const val PARAM_SCREEN_NAME = "screenName"
    const val PARAM_LANGUAGE = "Language"

    const val LANGUAGE_ENGLISH = "English"
    const val LANGUAGE_ARABIC = "Arabic"
    const val LANGUAGE_SCREEN = "language_screen"
    const val LOGIN_SCREEN = "login_screen"
    const val SIGNUP_SCREEN = "signup_screen"
    const val YOUR_INTEREST_SCREEN = "your_interest_screen"
    const val SEARCH_RESULT_SCREEN = "search_result_screen"
    const val HOME_SCREEN = "home_screen"
    const val BUY_SCREEN = "buy_screen"
    const val ACCOUNT_SCREEN = "account_screen"
    const val PROFILE_SCREEN = "profile_screen"
    const val MORE_SCREEN = "more_screen"
    const val SHOW_EVENTS = "show_events"
    const val SHOW_SCREEN = "show_screen"
    const val PAVILION_LANDMARK_SCREEN = "pavilion_landmark_screen"

    /**
     * Settable from Java as a plain static field; while it stays null, every event gets its
     * instance from the analytics getter instead.
     */
    @JvmField
    var firebaseAnalytics: FirebaseAnalytics? = null

    // Falls back to a freshly obtained instance without storing it
    val analytics: FirebaseAnalytics?
        get() = firebaseAnalytics ?: FirebaseAnalytics.getInstance(AppContextHolder.instance)

    /**
     * Changes the caller's params Bundle in place, so any values it already holds under Action,
     * userId, Language, pageType or screen_class are overwritten before the event is sent.
     */
    fun logEvent(eventName: String, params: Bundle, activityContext: Context) {
        // The null default also covers a key that is present but holds null, so both cases end up
        // as "NA".
        var action = params.getString(PARAM_ACTION, null)
        if (action != null) {
            // Lowercasing means "Buy_Now" and "buy_now" are logged as the same action, "buy_now".
            action = action.lowercase()
            params.putString(PARAM_ACTION, action)
        } else {
            params.putString(PARAM_ACTION, "NA")
        }

        val language = AppPreferences.getLanguageCode(activityContext)
        // Only a code equal to "ar", ignoring case, gives Arabic: "AR" gives Arabic, while "en",
        // an empty code or null all give English.
        val languageName = if ("ar".equals(language, ignoreCase = true)) {
            LANGUAGE_ARABIC
        } else {
            LANGUAGE_ENGLISH
        }
        // Sends whatever toString returns for the context, so the screen class value depends on
        // that context's own toString.
        params.putString("screen_class", activityContext.toString())

        // A user id is added only when stored user data exists and its uid is not null; otherwise
        // the event goes out with no userId.
        val `object` = AppPreferences.getUserData(activityContext)
        if (`object` != null) {
            val userId = `object`.uid
            if (userId != null) {
                params.putString(PARAM_USER_ID, userId)
            }
        }
        params.putString(PARAM_LANGUAGE, languageName)
        // The event name is repeated as pageType, so that value travels as a parameter as well as
        // the event name.
        params.putString(PARAM_PAGE_TYPE, eventName)

        analytics?.logEvent(eventName, params)
    }

    /**
     * Logs a screen_view for [screenName] through [logEvent], so it carries the same language,
     * user and screen_class fields as the other events. The name goes in both Firebase's
     * screen_name parameter and the app's own screenName one.
     */
    fun trackScreen(activityContext: Context, screenName: String) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        params.putString(PARAM_SCREEN_NAME, screenName)
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params, activityContext)
    }
}
