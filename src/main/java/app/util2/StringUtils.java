package app.util2;

import androidx.annotation.NonNull;

public class StringUtils {

    // Returns the string with its first character upper-cased.
    public static String capitalizeFirst(String s) {
        return s.isEmpty() ? s : s.substring(0, 1).toUpperCase() + s.substring(1);
    }

    public static String firstWord(@NonNull String s) {
        int idx = s.indexOf(" ");
        return idx > 0 ? s.substring(0, idx) : s;
    }

}
