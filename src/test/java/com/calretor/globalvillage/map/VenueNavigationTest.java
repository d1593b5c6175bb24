package com.calretor.globalvillage.map;

import static com.calretor.globalvillage.map.VenueMap.point;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.belsatra.outdoor.sdk.map.BENavigationManager;
import com.belsatra.outdoor.sdk.map.BERouteManager;
import com.belsatra.outdoor.sdk.map.BeCo;
import com.belsatra.outdoor.sdk.model.BEStep;
import com.belsatra.outdoor.sdk.widget.BEDirectionAssistView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.SphericalUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.Backend;

/**
 * Live navigation over a route of the stand-in's venue (see VenueRoutingTest for its plan): as the
 * user's fixes come in, the step ahead is reported, then the stop, then the destination.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = VenueMap.MainThreadCallbacks.class, instrumentedPackages = "retrofit2")
public class VenueNavigationTest {
    private Backend backend;
    private final List<String> reported = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = Backend.startForApp();
        VenueMap.loadGraph();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    private static LatLng node(int id) {
        return BeCo.getInstance().getGraphData().getNode(id).getGeo();
    }

    /** The position {@code metres} short of node {@code to} on the way from node {@code from}. */
    private static LatLng before(int from, int to, double metres) {
        return SphericalUtil.interpolate(node(from), node(to), 1 - metres / SphericalUtil.computeDistanceBetween(node(from), node(to)));
    }

    @Test
    public void walkingTheRouteReportsTheStepAheadThenTheStopThenTheDestination() throws Exception {
        // Parking P1 (1) north to 2, right past the Spice pavilion (6, the stop) to 7, right to the
        // Lantern pavilion (8)
        BERouteManager route = VenueMap.routeManager(point("Parking P1"), point("Lantern pavilion"),
                Collections.singletonList(point("Spice pavilion")));
        route.getRoute();
        route.initStartNavigation(new BENavigationManager.DirectionAssist() {
            @Override
            public void onStepChange(BEStep step, int process, String attribute, boolean isWayPoint) {
                String what = process == BENavigationManager.REACHED_DESTINATION ? "arrived"
                        : process == BENavigationManager.REACHED_WAYPOINT ? "stop" : "ahead";
                reported.add(what + " " + step.getCurrentNode().getId() + " " + step.getState() + " " + attribute);
            }

            @Override
            public void updateDistance(double distance) {
            }
        }, new BEDirectionAssistView(RuntimeEnvironment.getApplication()));

        GoogleMap map = VenueMap.blankMap();
        Marker user = map.addMarker(new MarkerOptions().position(node(1)));
        LatLng[] fixes = {
                new LatLng(10.01, 20.01),              // off the route: nothing to report
                SphericalUtil.interpolate(node(1), node(2), 0.5),
                SphericalUtil.interpolate(node(2), node(6), 0.5),
                before(2, 6, 3),
                SphericalUtil.interpolate(node(6), node(7), 0.5),
                SphericalUtil.interpolate(node(7), node(8), 0.5),
                before(7, 8, 3),
        };
        for (LatLng fix : fixes) {
            route.moveCameraAlongStart(map, user, 0f, fix);
        }

        assertEquals(Arrays.asList(
                "ahead 2 Right Head north",
                "ahead 6 Straight null",
                "stop 6 Straight Spice pavilion",
                "ahead 7 Right Head east",
                "ahead 8 Straight null",
                "arrived 8 Straight Lantern pavilion"), reported);
    }
}
