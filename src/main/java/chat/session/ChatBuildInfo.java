/*
 * Build metadata constants for the chat core package; as compile-time constants, their values are
 * inlined into any class that reads them.
 */
package chat.session;

public final class ChatBuildInfo {

    public static final String COMMIT_HASH = "c988cb7";
    public static final String VERSION_NAME = "4.3.4";
    public static final String BUILD_TYPE = "release";
    public static final String BUILD_DATE = "14 September 2022";
    public static final String PACKAGE_NAME = "com.salesforce.android.chat.core";
    public static final boolean DEBUG_ENABLED = false;
}
