/*
 * Process-wide SDK configuration. init stores the application context and the credential provider,
 * and getInstance returns that object, or null before any init. All state lives in static fields,
 * so a second init replaces the instance and overwrites the shared context and provider. The
 * device id and user agent are computed lazily from the context and then cached for the process.
 * hostUrl is a pure static helper that works without init.
 */
package com.belsatra.outdoor.sdk.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.belsatra.outdoor.sdk.credentialprovider.BeCoCredentialProvider;
import com.belsatra.outdoor.sdk.map.BeCo;
import com.belsatra.outdoor.sdk.model.BEGraph;

public class BEConfig {

    private static final String TAG = BEConfig.class.getSimpleName();
    private BEGraph graphData;
    private static BEConfig instance;
    private static BCEnvironment mCsEnvironment = BCEnvironment.PRODUCTION;
    private static String mUserAgent = null;
    private static String mDeviceId = null;
    private static BeCoCredentialProvider mBeCoCredentialProvider = null;
    private static Context mContext = null;


    private BEConfig(Context appContext, BeCoCredentialProvider credentialProvider) {
        mContext = appContext;
        mBeCoCredentialProvider = credentialProvider;
    }

    /**
     * Reads ANDROID_ID on the first call, and again whenever the cached value is null or empty;
     * init must come first because mContext is dereferenced.
     */
    public String getDeviceId() {
        if (mDeviceId == null || mDeviceId.isEmpty()) {
            mDeviceId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return mDeviceId;
    }

    /**
     * Built once and cached, fallback included; e.g. package com.a, versionName 1.2.3, versionCode
     * 45 on Android 13 gives com.a/1.2.3-45 Android Android/13 MapSDK/ followed by the SDK
     * version, with versionName cut to its first 10 characters.
     */
    public String getUserAgent() {
        if (mUserAgent == null) {
            try {
                PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
                mUserAgent = String.format("%s/%s-%d Android Android/%s MapSDK/%s",
                        packageInfo.packageName,
                        packageInfo.versionName.substring(0, Math.min(packageInfo.versionName.length(), 10)),
                        Integer.parseInt(String.valueOf(packageInfo.versionCode)),
                        Build.VERSION.RELEASE,
                        BeCo.getSDKVersion());
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                mUserAgent = "?/?-? Android Android/? MapSDK/0.0.1";
            }
        }
        return mUserAgent;
    }

    /**
     * The address a host of the SDK is reached at: the given URL, or, when the system property
     * gv.backend names a stand-in, that server with the URL's host and path as its path.
     */
    public static String hostUrl(String url) {
        String backend = System.getProperty("gv.backend");
        return backend == null ? url : backend.replaceAll("/+$", "") + "/" + url.substring(url.indexOf("://") + 3);
    }

    public static BEConfig getInstance() {
        return instance;
    }

    public static void init(Context appContext, BeCoCredentialProvider credentialProvider) {
        instance = new BEConfig(appContext, credentialProvider);
    }

    public String getAppPackageName() {
        return mContext.getPackageName();
    }

    public BeCoCredentialProvider getBeCoCredentialProvider() {
        return mBeCoCredentialProvider;
    }

    public Context getContext() {
        return mContext;
    }

    public BCEnvironment getEnvironment() {
        return mCsEnvironment;
    }

}
