package app.analytics2

import android.content.Context
import android.os.Bundle
import core.AppContextHolder

/**
 * Short forms for screens and click events. Everything is handed on to AnalyticsHelper, so the
 * events carry the same language, user and screen_class fields as the ones logged there directly.
 *
 * The three-string events are (event name, parameter name, parameter value), for example
 * ("SignInClicked", "SelectedItem", "SignInClicked"). Events logged without a context use the
 * application context, so their screen_class is the application's.
 *
 * Several names do the same thing: logEvent = trackEvent = logClick = trackClick = logItemClick =
 * logSelectedItem, and trackScreenView = trackScreen = logScreen = logScreenView.
 */
object AnalyticsLogger {

    /** The logger itself, for callers that go through `AnalyticsLogger.tracker`. */
    @JvmField
    val tracker: AnalyticsLogger = this

    fun logEvent(eventName: String, params: Bundle, activityContext: Context) {
        AnalyticsHelper.logEvent(eventName, params, activityContext)
    }

    fun logEvent(eventName: String, paramName: String, paramValue: String) {
        val params = Bundle()
        params.putString(paramName, paramValue)
        logEvent(eventName, params, AppContextHolder.instance)
    }

    /** An event with no parameters of its own. */
    fun logEvent(eventName: String) {
        logEvent(eventName, Bundle(), AppContextHolder.instance)
    }

    fun trackEvent(eventName: String, paramName: String, paramValue: String) {
        logEvent(eventName, paramName, paramValue)
    }

    fun trackEvent(eventName: String) {
        logEvent(eventName)
    }

    fun logClick(eventName: String, paramName: String, paramValue: String) {
        logEvent(eventName, paramName, paramValue)
    }

    fun trackClick(eventName: String, paramName: String, paramValue: String) {
        logEvent(eventName, paramName, paramValue)
    }

    fun trackClick(eventName: String) {
        logEvent(eventName)
    }

    fun logItemClick(eventName: String, paramName: String, paramValue: String) {
        logEvent(eventName, paramName, paramValue)
    }

    fun logSelectedItem(eventName: String, paramName: String, paramValue: String) {
        logEvent(eventName, paramName, paramValue)
    }

    /** Logs a screen_view for [screenName]; see AnalyticsHelper.trackScreen. */
    fun trackScreenView(activityContext: Context, screenName: String) {
        AnalyticsHelper.trackScreen(activityContext, screenName)
    }

    fun trackScreen(activityContext: Context, screenName: String) {
        trackScreenView(activityContext, screenName)
    }

    fun logScreen(activityContext: Context, screenName: String) {
        trackScreenView(activityContext, screenName)
    }

    fun logScreenView(activityContext: Context, screenName: String) {
        trackScreenView(activityContext, screenName)
    }
}
