/*
 * Formats and parses timestamps as strings. It uses java.text formatters in UTC for millisecond
 * and current-time inputs, and Joda-Time for DateTime values. Each method builds its own formatter
 * per call, so no SimpleDateFormat is shared between threads. The parsing helpers turn null, empty
 * or malformed input into null, and the difference helper turns it into Integer.MAX_VALUE; their
 * error logging goes through LogBackExtensions.
 */
package com.belsatra.outdoor.sdk.extensions;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.Seconds;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateExtensions {

    private static final String TAG = DateExtensions.class.getSimpleName();
    private static final String TIMEZONE_UTC = "UTC";
    /**
     * Month.day.two-digit year.hour.minute; hh is a 12-hour clock with no AM/PM marker, so 14:05
     * prints as 02.05.
     */
    private static final String UTC_FORMAT = "MM.dd.yy.hh.mm";
    /**
     * Z writes the zone offset without a colon, e.g. +0000 for UTC; the MS variant adds .SSS
     * milliseconds.
     */
    private static final String ISO_8601_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    private static final String ISO_8601_MS_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";


    public static String getCurrentDateTimeInUTCFormat() {
        DateFormat dateFormatUtc = new SimpleDateFormat(UTC_FORMAT);
        dateFormatUtc.setTimeZone(TimeZone.getTimeZone(TIMEZONE_UTC));
        System.out.println(dateFormatUtc.format(new Date()) + "");
        return dateFormatUtc.format(new Date());
    }

    public static String getCurrentISO8601Date() {
        return getISO8601Date(System.currentTimeMillis());
    }

    public static String getCurrentISO8601DateTimeWithMilliSeconds() {
        return getISO8601DateTimeWithMilliSeconds(System.currentTimeMillis());
    }

    /**
     * Millis 0 gives 1970-01-01T00:00:00+0000, because the zone is forced to UTC whatever the
     * device default is.
     */
    public static String getISO8601Date(long dateInMillis) {
        TimeZone timeZone = TimeZone.getTimeZone(TIMEZONE_UTC);
        DateFormat dateFormatUtc = new SimpleDateFormat(ISO_8601_FORMAT);
        dateFormatUtc.setTimeZone(timeZone);
        return dateFormatUtc.format(new Date(dateInMillis));
    }

    public static String getISO8601DateTimeWithMilliSeconds(long dateInMillis) {
        TimeZone timeZone = TimeZone.getTimeZone(TIMEZONE_UTC);
        DateFormat dateFormatUtc = new SimpleDateFormat(ISO_8601_MS_FORMAT);
        dateFormatUtc.setTimeZone(timeZone);
        return dateFormatUtc.format(new Date(dateInMillis));
    }

    /**
     * Formats in the DateTime's own zone, not UTC; null in gives null out.
     */
    public static String getISO8601Date(DateTime dateTime) {
        if (dateTime == null) {
            return null;
        }
        return dateTime.toString(DateTimeFormat.forPattern(ISO_8601_FORMAT));
    }

    /**
     * Accepts only the pattern with milliseconds, so a string without .SSS fails and yields null;
     * getISO8601DateWithSecondsFormat parses that form.
     */
    public static DateTime getISO8601Date(String dateTime) {
        try {
            if (dateTime != null && !dateTime.isEmpty()) {
                return DateTimeFormat.forPattern(ISO_8601_MS_FORMAT).parseDateTime(dateTime);
            }
        } catch (IllegalArgumentException e) {
            LogBackExtensions.logMessage(String.format("%s: Cannot convert into DateTime object due to invalid string", TAG));
        }
        return null;
    }

    public static DateTime getISO8601DateWithSecondsFormat(String dateTime) {
        try {
            if (dateTime != null && !dateTime.isEmpty()) {
                return DateTimeFormat.forPattern(ISO_8601_FORMAT).parseDateTime(dateTime);
            }
        } catch (IllegalArgumentException e) {
            LogBackExtensions.logMessage(String.format("%s: Cannot convert into DateTime object due to invalid string", TAG));
        }
        return null;
    }

    /**
     * Both strings must match the milliseconds pattern. Seconds.secondsBetween(new, old) is old
     * minus new in whole seconds, so a later new time gives a negative result; e.g. old
     * 10:00:00.000 and new 10:00:05.900 give -5, returned as -5000. Null or unparsable input
     * returns Integer.MAX_VALUE.
     */
    public static int timeDifferenceInMilliSeconds(String oldTime, String newTime) {
        int diffInSeconds = Integer.MAX_VALUE;

        if (oldTime == null || newTime == null) {
            return diffInSeconds;
        }
        DateTimeFormatter formatter = DateTimeFormat.forPattern(ISO_8601_MS_FORMAT);

        DateTime nowTime = null;
        try {
            nowTime = formatter.parseDateTime(newTime);
            DateTime startTime = formatter.parseDateTime(oldTime);

            Seconds diff = Seconds.secondsBetween(nowTime, startTime);
            diffInSeconds = diff.getSeconds();

        } catch (Exception e) {
            LogBackExtensions.logMessage(String.format("%s" +
                    "Error occurred while parsing time formats..returning max value",TAG));
            return Integer.MAX_VALUE;
        }

        // Multiplying as long and then clamping keeps large spans in int range: 3,000,000 seconds
        // is 3,000,000,000 ms, which is above Integer.MAX_VALUE, so MAX_VALUE is returned.
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, diffInSeconds * 1000L));
    }

}
