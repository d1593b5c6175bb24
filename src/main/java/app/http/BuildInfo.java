/*
 * Compile-time constants describing the build: package identifier, build type, build date, commit,
 * version and a debug flag that is false. Because they are static final strings and booleans, they
 * are inlined into the code that reads them.
 */
package app.http;

public final class BuildInfo {
  public static final String packageName = "com.example.android.service.common.http";
  public static final String buildType = "release";
  public static final String buildDate = "10 May 2022";
  public static final String commit = "53fa081";
  public static final String version = "8.0.6";
  public static final boolean debug = false;
}
