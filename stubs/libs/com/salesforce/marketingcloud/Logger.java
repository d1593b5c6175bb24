// Stand-in for the Marketing Cloud SDK's internal Logger, which no registry serves (see
// sfmcsdk/SFMCSdk.kt). Called members only: logs an error with its formatted message.
package com.salesforce.marketingcloud;

import android.util.Log;

import java.util.Locale;

public final class Logger {
    private Logger() {
    }

    public static void error(String tag, Throwable throwable, String format, Object... args) {
        Log.e(tag, String.format(Locale.ENGLISH, format, args), throwable);
    }
}
