/*
 * Process-wide mutable state shared through public static fields: the last known and nearby
 * coordinates, location and routing flags, the chosen language and parking location, plus fixed
 * extra keys for passing these values between screens.
 */
package com.belsatra.outdoor.sdk.utils;

public final class Constants {

    public static double latitude;
    public static double longitude;

    /**
     * Both location flags start true and both mode flags start false; the values last as long as
     * the process unless some code resets them.
     */
    public static boolean isCurrentLocation = true;
    public static boolean getCurrentLocOnce = true;

    public static double nearLatitude;
    public static double nearLongitude;

    public static boolean isMultiPoint = false;
    public static boolean isParkingLocation = false;

    public static String language;

    public static String parkingLocation;

    public static final String CURRENT_LOCATION = "is_current_location";
    public static final String POINT_INTENT = "point_intent";
    public static final String WAYPOINT_INTENT = "waypoint_intent";
    public static final String PARK_NAME_CODE = "park_name_code";
    public static final String LANGUAGE_CODE = "language_code";
    public static final String LATITUDE_CODE = "latitude_code";
    public static final String LONGITUDE_CODE = "longitude_code";

}
