package com.calretor.globalvillage.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import com.belsatra.outdoor.sdk.R;
import com.belsatra.outdoor.sdk.config.BEConfig;
import com.belsatra.outdoor.sdk.credentialprovider.BeCoCredentialProvider;
import com.belsatra.outdoor.sdk.map.BEErrorCode;
import com.belsatra.outdoor.sdk.map.BEGraphCallback;
import com.belsatra.outdoor.sdk.map.BEMapDataCallback;
import com.belsatra.outdoor.sdk.map.BERouteManager;
import com.belsatra.outdoor.sdk.map.BeCo;
import com.belsatra.outdoor.sdk.model.BEPoint;
import com.belsatra.outdoor.sdk.network.BEApi;
import com.belsatra.outdoor.sdk.utils.Constants;
import com.belsatra.outdoor.sdk.utils.LanguageCode;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * What the venue map tests share. They start behind the SDK's licence check: the map data and the
 * graph are loaded from the stand-in through BeCo's own calls, without configure(), whose licence
 * file the stand-in refuses.
 */
final class VenueMap {
    private VenueMap() {
    }

    /** Readies the SDK for the device, as BEMapActivity's start would, without its licence check. */
    static void configure() {
        Context app = RuntimeEnvironment.getApplication();
        // The SDK's user agent reads the app's version name, which the manifest doesn't carry yet.
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        // A device has an id, sent with each call to the map server.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // The map screen's launch settings: English, not parking mode.
        Constants.language = LanguageCode.ENGLISH.getLanguage();
        Constants.isParkingLocation = false;
        BEConfig.init(app, new BeCoCredentialProvider(app.getString(R.string.be_apiKey)));
        BEApi.init();
        BeCo.init();
    }

    /** Loads the stand-in's venue (map data, then routing graph) into BeCo. */
    static void loadGraph() throws Exception {
        configure();
        Context app = RuntimeEnvironment.getApplication();
        CountDownLatch loaded = new CountDownLatch(1);
        AtomicReference<BEErrorCode> error = new AtomicReference<>();
        BeCo.getInstance().getMapData(app.getString(R.string.be_environmentId), new BEMapDataCallback() {
            @Override
            public void onMapLoadFinished(String buildName) {
                BeCo.getInstance().getGraph(buildName, new BEGraphCallback() {
                    @Override
                    public void onGraphLoadFinished() {
                        loaded.countDown();
                    }

                    @Override
                    public void onGraphError(BEErrorCode errorCode) {
                        error.set(errorCode);
                        loaded.countDown();
                    }
                });
            }

            @Override
            public void onMapError(BEErrorCode errorCode) {
                error.set(errorCode);
                loaded.countDown();
            }
        });
        assertTrue(loaded.await(10, TimeUnit.SECONDS));
        assertEquals(null, error.get());
    }

    static BEPoint point(String name) {
        BEPoint point = BeCo.getInstance().findPointByName(name);
        if (point == null) throw new AssertionError("No point " + name);
        return point;
    }

    /** A route manager for the request the map screen builds (BERouteRequest is package-private). */
    static BERouteManager routeManager(BEPoint source, BEPoint destination, List<BEPoint> stops) throws Exception {
        Class<?> request = Class.forName("com.belsatra.outdoor.sdk.map.BERouteRequest");
        Constructor<?> create = request.getDeclaredConstructor(BEPoint.class, BEPoint.class, List.class);
        create.setAccessible(true);
        return BERouteManager.class.getConstructor(request).newInstance(create.newInstance(source, destination, stops));
    }

    /**
     * A GoogleMap that draws nothing: Google's map renderer needs Play services, which a test
     * hasn't. Every call on its delegates answers a default, or another such delegate.
     */
    static GoogleMap blankMap() {
        CameraUpdateFactory.zza(blank(ICameraUpdateFactoryDelegate.class));
        return new GoogleMap(blank(IGoogleMapDelegate.class));
    }

    private static <T> T blank(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            if (r.isInterface()) return blank(r);
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            if (r == float.class) return 0f;
            if (r == double.class) return 0d;
            return null;
        }));
    }
}
