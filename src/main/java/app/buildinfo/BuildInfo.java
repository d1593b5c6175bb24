/*
 * Constants that describe how this library module was built: the package name, a release build
 * type and debugging turned off.
 */
package app.buildinfo;

public final class BuildInfo {
  public static final String LIBRARY_PACKAGE = "com.salesforce.android.service.common.ui";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "8.0.6";
  public static final String GIT_HASH = "53fa081";
  public static final String BUILD_DATE = "10 May 2022";
}
