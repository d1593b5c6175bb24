package app.payload;

/**
 * Fixed build values; DEBUG_ENABLED false matches the release BUILD_TYPE.
 */
public final class PayloadConstants {
    public static final String BUILD_TYPE = "release";
    public static final String LOADER_PACKAGE = "com.example.android.sdk.wallet.payloadLoader";
    public static final boolean DEBUG_ENABLED = false;
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
