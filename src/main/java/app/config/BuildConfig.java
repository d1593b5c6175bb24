package app.config;

public final class BuildConfig {

  /**
   * Whether this is a debug build
   */
  public static final boolean DEBUG = true;

  /**
   * Name of the package
   */
  public static final String APPLICATION_ID = "com.example";

  /**
   * Build type eg. Debug / Release
   */
  public static final String BUILD_TYPE = "debug";

  /**
   * Build variant as a qualifier eg. Internal
   */
  public static final String FLAVOR = "";

  /**
   * Version code of the app build
   */
  public static final int VERSION_CODE = 1;

  /**
   * Version name ID of the app build
   */
  public static final String VERSION_NAME = "";

}
