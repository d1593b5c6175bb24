/*
 * Compile-time build constants: debugging off, a release build type, and fixed package, date,
 * commit and version identifiers.
 */
package chat.ui;

public final class BuildInfo {
    public static final boolean debugEnabled = false;
    public static final String packageName = "com.salesforce.android.chat.ui";
    public static final String buildType = "release";
    public static final String buildDate = "14 September 2022";
    public static final String commitHash = "c988cb7";
    public static final String versionName = "4.3.4";
}
