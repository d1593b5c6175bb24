package com.calretor.globalvillage.map;

import static com.calretor.globalvillage.map.VenueMap.point;
import static com.calretor.globalvillage.map.VenueMap.routeManager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.belsatra.outdoor.sdk.exception.RouteRequestFailedException;
import com.belsatra.outdoor.sdk.map.BERouteManager;
import com.belsatra.outdoor.sdk.map.BeCo;
import com.belsatra.outdoor.sdk.model.BENode;
import com.belsatra.outdoor.sdk.model.BEStep;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.Backend;

/**
 * The routing rules of the venue map over the graph the stand-in serves: the cheapest path along
 * the edges in their allowed directions, stops in the order given, the steps a route turns at, and
 * the turn-direction rule.
 *
 * The stand-in's venue (node ids; Parking P1 1, Big wheel 3, Spice house 4, Spice pavilion 6,
 * Lantern pavilion 8, Main stage 9, Date palm 10); 7 to 9 is one-way, so is 9 to 5, and 3 to 10:
 * <pre>
 *   10
 *    |
 *    3 -- 4 ------ 5
 *    |             | \
 *    2 -- 6 ------ 7 - 9
 *    |             |
 *    1             8
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = VenueMap.MainThreadCallbacks.class, instrumentedPackages = "retrofit2")
public class VenueRoutingTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.startForApp();
        VenueMap.loadGraph();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    private static List<Integer> route(String from, String to, String... stops) throws Exception {
        List<com.belsatra.outdoor.sdk.model.BEPoint> stopPoints = new ArrayList<>();
        for (String stop : stops) stopPoints.add(point(stop));
        BERouteManager manager = routeManager(point(from), point(to), stopPoints);
        manager.getRoute();
        return nodeIds(manager.getRouteList());
    }

    private static List<Integer> nodeIds(List<LatLng> path) {
        List<Integer> ids = new ArrayList<>();
        for (LatLng at : path) {
            for (int id = 1; id <= 10; id++) {
                BENode node = BeCo.getInstance().getGraphData().getNode(id);
                if (node.getLatitude() == at.latitude && node.getLongitude() == at.longitude) ids.add(id);
            }
        }
        return ids;
    }

    private static List<Integer> stepNodes(List<BEStep> steps, boolean wayPointsOnly) {
        List<Integer> ids = new ArrayList<>();
        for (BEStep step : steps) {
            if (!wayPointsOnly || step.isWayPoint()) ids.add(step.getCurrentNode().getId());
        }
        return ids;
    }

    @Test
    public void routesTakeTheCheapestPathAlongTheEdgesInTheirAllowedDirections() throws Exception {
        assertEquals(Arrays.asList(1, 2, 6, 7, 8), route("Parking P1", "Lantern pavilion"));
        // 7 to 9 may be walked only that way; back from 9 the way goes through 5
        assertEquals(Arrays.asList(8, 7, 9), route("Lantern pavilion", "Main stage"));
        assertEquals(Arrays.asList(9, 5, 7, 8), route("Main stage", "Lantern pavilion"));
        // 3 to 10 is one-way: there is no route from the Date palm
        assertThrows(RouteRequestFailedException.class, () -> route("Date palm", "Parking P1"));
    }

    @Test
    public void stopsAreVisitedInTheOrderGivenAndEachLegIsMeasured() throws Exception {
        BERouteManager manager = routeManager(point("Parking P1"), point("Lantern pavilion"),
                Arrays.asList(point("Big wheel"), point("Spice house")));
        manager.getRoute();
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 7, 8), nodeIds(manager.getRouteList()));
        assertEquals(Arrays.asList(3, 4), stepNodes(manager.getSteps(), true));

        manager.drawStepsOnMap(VenueMap.blankMap(), "route");
        assertEquals(177.9, manager.getWayPointDistance(1), 1);
        assertEquals(87.6, manager.getWayPointDistance(2), 1);
        assertEquals(309.3, manager.getWayPointDistance(3), 1);
        assertEquals(574.8, manager.getCurrentDist(), 1);

        // the other order goes back the way it came
        assertEquals(Arrays.asList(1, 2, 3, 4, 3, 2, 6, 7, 8), route("Parking P1", "Lantern pavilion", "Spice house", "Big wheel"));
    }

    @Test
    public void aRouteHasAStepAtEachTurnAndNoneWhereItGoesStraightOn() throws Exception {
        BERouteManager there = routeManager(point("Parking P1"), point("Lantern pavilion"), Collections.emptyList());
        there.getRoute();
        List<BEStep> steps = there.getSteps();
        // the Spice pavilion (6) lies straight ahead between the turns
        assertEquals(Arrays.asList(1, 2, 7, 8), stepNodes(steps, false));
        assertEquals(BEStep.Type.Right, steps.get(1).getState());
        assertEquals(BEStep.Type.Right, steps.get(2).getState());
        assertEquals("Take right", steps.get(1).getDirection());

        BERouteManager back = routeManager(point("Lantern pavilion"), point("Parking P1"), null);
        back.getRoute();
        steps = back.getSteps();
        assertEquals(Arrays.asList(8, 7, 2, 1), stepNodes(steps, false));
        assertEquals(BEStep.Type.Left, steps.get(1).getState());
        assertEquals(BEStep.Type.Left, steps.get(2).getState());
        assertEquals("Take left", steps.get(2).getDirection());
    }

    /** The step at a node reached heading east that leaves at {@code angle} degrees to the way back. */
    private static BEStep turn(double angle, boolean right) {
        double heading = Math.toRadians(right ? angle - 180 : 180 - angle);
        List<BENode> nodes = Arrays.asList(
                new BENode(1, -0.001f, 0f, false, false, null, null),
                new BENode(2, 0f, 0f, false, false, null, null),
                new BENode(3, (float) (0.001 * Math.cos(heading)), (float) (0.001 * Math.sin(heading)), false, false, null, null));
        return new BEStep(1, nodes);
    }

    @Test
    public void theTurnDirectionRuleHasNoGapsAtItsBoundsOnEitherSide() {
        Object[][] cases = {
                {59.5, BEStep.Type.UTurnLeft, BEStep.Type.UTurnRight, "Make a U-turn", "Make a U-turn"},
                {60.5, BEStep.Type.Left, BEStep.Type.Right, "Take left", "Take right"},
                {90.0, BEStep.Type.Left, BEStep.Type.Right, "Take left", "Take right"},
                {105.0, BEStep.Type.Left, BEStep.Type.Right, "Take left", "Take right"},
                {119.5, BEStep.Type.Left, BEStep.Type.Right, "Take left", "Take right"},
                {120.5, BEStep.Type.SlightLeft, BEStep.Type.SlightRight, "Take slight left", "Take slight right"},
                {169.5, BEStep.Type.SlightLeft, BEStep.Type.SlightRight, "Take slight left", "Take slight right"},
                {170.5, BEStep.Type.Straight, BEStep.Type.Straight, "Go straight", "Go straight"},
        };
        for (Object[] c : cases) {
            double angle = (Double) c[0];
            BEStep left = turn(angle, false);
            BEStep right = turn(angle, true);
            assertEquals("left " + angle, c[1], left.getState());
            assertEquals("right " + angle, c[2], right.getState());
            assertEquals("left " + angle, c[3], left.getDirection());
            assertEquals("right " + angle, c[4], right.getDirection());
        }
    }
}
