package app.payload;

/**
 * Holds fixed test key ID and shared secret strings.
 */
public class TestKeys {

    public static final String KEY_ID = "TEST_KID";
    public static final String SHARED_SECRET = "TEST_SHARED_SECRET";

    // Always returns the first value; the other two are ignored.
    public static String pickFirst(String first, String second, String third) {
        return first;
    }

}
