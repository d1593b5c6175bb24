package com.belsatra.outdoor.sdk.extensions;

/**
 * Calls here write nothing, but callers still pay for building their messages.
 */
public class LogBackExtensions {

    private static final String TAG = LogBackExtensions.class.getSimpleName();

    // Logging is disabled; both overloads are no-ops.
    public static void logMessage(String message) {
    }

    public static void logMessage(String tag, String message) {
    }

}
