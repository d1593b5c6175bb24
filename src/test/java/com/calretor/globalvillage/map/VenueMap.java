package com.calretor.globalvillage.map;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * What the venue map tests share. They start behind the SDK's licence check: the map data and the
 * graph are loaded from the stand-in through BeCo's own calls, without configure(), whose licence
 * file the stand-in refuses.
 */
public final class VenueMap {
    private VenueMap() {
    }

    /**
     * On a device Retrofit hands the SDK's callbacks to the main thread; on the JVM it doesn't know
     * it is on Android and calls back on OkHttp's thread. The tests (with instrumentedPackages
     * "retrofit2") get the device's behaviour.
     */
    @Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
    public static class MainThreadCallbacks {
        @Implementation
        protected Executor defaultCallbackExecutor() {
            Handler main = new Handler(Looper.getMainLooper());
            return main::post;
        }
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("Timed out");
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Gives the device an id, which the SDK sends with each call to the map server. */
    static void device() {
        Context app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    /** Readies the SDK as BEMapActivity's start would, without its licence check. */
    static void configure() {
        device();
        Context app = RuntimeEnvironment.getApplication();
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
        waitFor(() -> loaded.getCount() == 0);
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
    public static GoogleMap blankMap() {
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
