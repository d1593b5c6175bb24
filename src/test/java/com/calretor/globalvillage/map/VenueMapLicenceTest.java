package com.calretor.globalvillage.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.belsatra.outdoor.sdk.R;
import com.belsatra.outdoor.sdk.map.BELocationService;
import com.belsatra.outdoor.sdk.map.BEMapActivity;
import com.belsatra.outdoor.sdk.map.BeCo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Collections;

import standin.Backend;

/**
 * The venue map's licence check stays in force: its server's licence file says the site is not
 * enabled, and the map loads nothing behind it. Closed, the map releases its speech engine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = VenueMap.MainThreadCallbacks.class, instrumentedPackages = "retrofit2")
public class VenueMapLicenceTest {

    /** The map screen, created and shown, with its location service at hand. */
    private static ActivityController<BEMapActivity> open() {
        VenueMap.device();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BELocationService.class),
                Robolectric.buildService(BELocationService.class).create().get().onBind(null));
        return Robolectric.buildActivity(BEMapActivity.class, new Intent(app, BEMapActivity.class)).setup();
    }

    @Test
    public void closingTheMapShutsItsSpeechEngineDown() throws Exception {
        try (Backend backend = Backend.startForApp()) {
            open().destroy();
            ShadowTextToSpeech speech = Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
            assertTrue(speech.isShutdown());
        }
    }

    @Test
    public void theRefusedLicenceStopsTheMapBeforeItsData() throws Exception {
        try (Backend backend = Backend.startForApp()) {
            Application app = RuntimeEnvironment.getApplication();
            BEMapActivity activity = open().get();
            View loader = activity.findViewById(R.id.llLoader);

            // Google's map needs Play services, which a test hasn't: the test hands over a ready map
            activity.onMapReady(VenueMap.blankMap());
            VenueMap.waitFor(() -> loader.getVisibility() == View.GONE);

            assertEquals(Collections.singletonList("GET /config.sdk.example/configuration/" + app.getString(R.string.be_apiKey) + ".json"),
                    backend.calls());
            assertNull(BeCo.getInstance().getLicenseInfo());
            assertNull(BeCo.getInstance().getGraphData());
        }
    }
}
