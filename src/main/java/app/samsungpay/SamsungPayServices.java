/*
 * Names the payment services this SDK can bind to: the package names of the phone and watch apps,
 * the fully qualified service class names, integer ids for each kind of service, a request code
 * and the bundle key names.
 */
package app.samsungpay;

/**
 * Definition of services available in the Samsung Pay Framework.
 */

public class SamsungPayServices {

    /*
     * Services supported in Samsung Pay SDK
     */

    public static final int REQUEST_CODE = 999;

    public static final String SDK_VERSION_KEY = "sdkVersion";

    public static final String COMMON_APP_SERVICE = "com.samsung.android.spay.sdk.v2.service.CommonAppService";
    public static final String IN_APP_SERVICE = "com.samsung.android.spay.sdk.v2.service.InAppService";
    public static final String APP_TO_APP_SERVICE = "com.samsung.android.spay.sdk.v2.service.AppToAppService";
    public static final String MST_SERVICE = "com.samsung.android.spay.sdk.v2.service.MstService";
    public static final String SPAY_PACKAGE = "com.samsung.android.spay";
    public static final String SPAY_SDK_V2_SERVICE = "com.samsung.android.spay.sdk.v2.service.SPaySDKV2Service";
    public static final String ACTIVATE_SP_FROM_SDK_KEY = "activate_sp_from_sdk";

    /**
     * Watch-app counterparts of the phone package and service names, kept under the separate GEAR_
     * prefix.
     */
    public static final String GEAR_PACKAGE = "com.samsung.android.samsungpay.gear";
    public static final String GEAR_SDK_V2_SERVICE = "com.samsung.android.samsungpay.gear.sdk.v2.service.SPaySDKV2Service";
    public static final String GEAR_WATCH_SERVICE = "com.samsung.android.samsungpay.gear.sdk.v2.service.WatchService";

    /**
     * The ids run from 0 to 4 without gaps; the first four follow the same order as the COMMON,
     * IN_APP, APP_TO_APP and MST service class names above.
     */
    public static final int SERVICE_COMMON = 0;
    public static final int SERVICE_IN_APP = 1;
    public static final int SERVICE_APP_TO_APP = 2;
    public static final int SERVICE_MST = 3;
    public static final int SERVICE_SPAY = 4;
}
