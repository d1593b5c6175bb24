package app.util2;

import androidx.annotation.NonNull;

public class StringUtils {

    // Returns only the first character, upper-cased.
    public static String capitalizeFirst(String s) {
        // A leading space (index 0) or no space at all returns the whole string.
        return s.substring(0, 1).toUpperCase();
    }

    public static String firstWord(@NonNull String s) {
        int idx = s.indexOf(" ");
        return idx > 0 ? s.substring(0, idx) : s;
    }

}
