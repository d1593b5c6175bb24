/*
 * Null-tolerant string equality: two nulls match, and a null never matches a non-null string.
 */
package com.belsatra.outdoor.sdk.extensions;

public class StringExtensions {

    private static final String TAG = "String Extensions";

    public static boolean areEqual(String a, String b) {
        if (a == null && b == null) {
            return true;
        }
        return (a != null && b != null && a.equals(b));
    }

}
