/*
 * Turns a route request into a drawable, navigable route over a shared node graph. getRoute must
 * run first: it runs Dijkstra for each leg, joins the legs into one id path, resolves the ids to
 * nodes and stores a processed BERoute. drawStepsOnMap then derives segment and waypoint distances
 * from that route and draws the main line plus optional curved connector lines. It keeps every
 * line in a tag-keyed map so the lines can be cleared later. The preview methods move the camera
 * along the route's current step, and live navigation goes to a BENavigationManager that
 * initStartNavigation creates.
 */
package com.belsatra.outdoor.sdk.map;

import android.location.Location;

import com.belsatra.outdoor.sdk.exception.RouteRequestFailedException;
import com.belsatra.outdoor.sdk.extensions.LogBackExtensions;
import com.belsatra.outdoor.sdk.map.shapes.BEArrow;
import com.belsatra.outdoor.sdk.map.shapes.BELine;
import com.belsatra.outdoor.sdk.math.MapMath;
import com.belsatra.outdoor.sdk.model.BENode;
import com.belsatra.outdoor.sdk.model.BEPoint;
import com.belsatra.outdoor.sdk.model.BEStep;
import com.belsatra.outdoor.sdk.utils.Constants;
import com.belsatra.outdoor.sdk.widget.BEDirectionAssistView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import es.usc.citius.hipster.algorithm.Hipster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import es.usc.citius.hipster.graph.GraphSearchProblem;
import es.usc.citius.hipster.graph.HashBasedHipsterDirectedGraph;

public class BERouteManager implements RouteManager {

    private static final String TAG =  "BERouteManager";


    // route request
    private BERouteRequest routeRequest;


    // BERoute
    private BERoute beRoute;

    // current user location
    private Location currentLocation;
    /**
     * Index into the filtered step list built by drawStepsOnMap, which uses it to pick the step
     * where the curved line from the user's location ends.
     */
    private int currentLocationPosition;

    // polyline
    private HashMap<String, BELine> polyLineMap;

    //direction arrow
    private BEArrow directionArrow;

    // all distances in route
    private double currentDist =0;
    // dist map
    private HashMap<Integer,Double> distMap;
    /**
     * Distance of each leg between waypoint steps, keyed from 1; the highest key holds the leg
     * that ends at the final step.
     */
    private HashMap<Integer,Double> distWayPoint;
    private BENavigationManager navigationManager;
    private boolean trackLocation =false;
    /**
     * Zoom from the last preview that had a next step, reused when the final step is shown; it is
     * 0 before any such preview.
     */
    private int lastZoomLevel;




    public BERouteManager(BERouteRequest request){
        this.routeRequest = request;
        polyLineMap = new HashMap<>();
    }

    /**
     * Walks the route's steps, writing each step-to-step distance into distMap under the index of
     * the earlier step and summing them until a waypoint step closes a leg. Only the first step,
     * waypoint steps and the last step are returned. Example: steps A, B (waypoint), C with A–B 10
     * and B–C 20 give distMap {0:10, 1:20}, distWayPoint {1:10, 2:20} and the list [A, B, C].
     * Because it runs after the node pass, these values replace node distances under the same low
     * keys.
     */
    private List<BEStep> calculateDistanceBetweenWayPoints() {
        List<LatLng> latLngList = new ArrayList<>();
        List<BEStep> filterStepList = new ArrayList<>();
        int wayPointCounter =1;
        double temp =0;
        if(beRoute != null) {
            for (BEStep step :beRoute.getSteps()) {
                latLngList.add(new LatLng(step.getCurrentPoint()[0], step.getCurrentPoint()[1]));
                if (latLngList.size() > 1) {
                    int index = latLngList.size();
                    distMap.put(index - 2, MapMath.distance(latLngList.get(index - 1).latitude, latLngList.get(index - 1).longitude, latLngList.get(index - 2).latitude, latLngList.get(index - 2).longitude));
                    // calculate the sum
                    temp+= distMap.get(index -2);
                    if(step.isWayPoint()){
                        filterStepList.add(step);
                        this.distWayPoint.put(wayPointCounter,temp);
                        wayPointCounter++;
                        temp =0;
                    }
                    if(index == beRoute.getSteps().size()){
                        filterStepList.add(step);
                    }
                }else{
                    filterStepList.add(step);
                }

            }

            // With no waypoint step the single leg is the whole route, so the node total is used;
            // otherwise the distance left since the last waypoint goes under the next key.
            if(distWayPoint.isEmpty()){
                distWayPoint.put(wayPointCounter,currentDist);
            }else{
                distWayPoint.put(this.distWayPoint.size()+1,temp);
            }


        }

        return filterStepList;
    }

    /**
     * Builds the node path as LatLng points, storing each segment length in distMap under its
     * start index and adding it to currentDist; returns an empty list when no route has been
     * computed.
     */
    private List<LatLng> calculateDistanceToDestinationAndRetrieveLatLngList() {
        List<LatLng> latLngList = new ArrayList<>();
        if(beRoute != null) {
            Iterator<BENode> nodeIter = beRoute.getNodes().iterator();
            while (nodeIter.hasNext()) {
                BENode node = nodeIter.next();
                latLngList.add(new LatLng(node.getLatitude(), node.getLongitude()));
                if (latLngList.size() > 1) {
                    int index = latLngList.size();
                    distMap.put(index - 2, MapMath.distance(latLngList.get(index - 1).latitude, latLngList.get(index - 1).longitude, latLngList.get(index - 2).latitude, latLngList.get(index - 2).longitude));
                    // calculate the sum
                    currentDist += distMap.get(index -2);
                }

            }
        }
        return latLngList;
    }

    /**
     * Runs Dijkstra over the graph held by BeCo, using edge values as costs and stopping at the
     * destination, and returns the first optimal path as node ids. The caller checks the last id
     * to tell whether the destination was reached.
     */
    private List<Integer> getPathFrom(int source, int destination){
        HashBasedHipsterDirectedGraph<Integer, Double> directedGraph =
                BeCo.getInstance().getGraphData().getHashBasedHipsterDirectedGraph();

        // first optimal path from source to destination over the graph
        return (List<Integer>) Hipster.createDijkstra(GraphSearchProblem.startingFrom(source)
                .in(directedGraph)
                .takeCostsFromEdges()
                .build())
                .search(destination).getOptimalPaths().get(0);


    }

    /**
     * Removes any arrow left from an earlier step before drawing, so at most one step's arrow is
     * visible; a step without arrow coordinates leaves the map with no arrow. Each pair is read as
     * latitude, then longitude.
     */
    private void showDirectionArrow(GoogleMap g, BEStep step){


        if(directionArrow != null) {
            directionArrow.clearArrows();
        }

        if(step.getArrowCoordinates() != null) {
            ArrayList<LatLng> points = new ArrayList<>();
            for(double[] array : step.getArrowCoordinates() ){
                points.add(new LatLng(array[0],array[1]));
            }

            if(directionArrow == null) {
                directionArrow = new BEArrow();
            }

            directionArrow.createArrow(points,g);
        }

    }


    /**
     * Needs both an arrow and a computed route; it also rewinds the preview to the first step.
     */
    public void clearDirectionArrow(){
        directionArrow.clearArrows();
        beRoute.setCurrentStepPosition(0);
    }


    /**
     * Needs a prior initStartNavigation call; afterwards moveCameraAlongStart has no manager until
     * that method runs again.
     */
    public void clearNavigationRoute() {

        navigationManager.clearRoute();
        navigationManager = null;

    }

    /**
     * Hides only the line stored under exactly this tag; the curved lines are stored under the tag
     * plus a suffix, and the map entry itself stays.
     */
    public void clearPolyLineFromTag(String routeTag) {

        if(polyLineMap.containsKey(routeTag)) {
            polyLineMap.get(routeTag).clearPolyLine();
        }


    }
    /**
     * Clear polyLine from map
     */
    public void clearPolyLineMap() {

        if(directionArrow != null){
            directionArrow.clearArrows();
        }

        // Lines are hidden but their entries are not removed, so isPolyLineMapNotEmpty still
        // returns true afterwards.
        for (Map.Entry<String, BELine> entry : polyLineMap.entrySet()) {
            entry.getValue().clearPolyLine();
        }
    }



    /**
     * Requires a successful getRoute call, since every list here comes from beRoute.
     */
    public void drawStepsOnMap(GoogleMap g, String routeTag)
    {

        // The total and both maps are reset so repeated draws do not accumulate; the node pass
        // must run before the step pass because both write into distMap.
        currentDist =0;

        distMap = new HashMap<>();
        distWayPoint = new HashMap<>();

        List<LatLng> latLngList = new ArrayList<>(calculateDistanceToDestinationAndRetrieveLatLngList());


        List<BEStep> filterSteps = new ArrayList<>(calculateDistanceBetweenWayPoints());



        // Connector lines are added only after setCurrentLocation has supplied a location, and its
        // position must be a valid index into the filtered steps.
        if(this.currentLocation!= null)
        {
            LatLng currentLocation = new LatLng(this.currentLocation.getLatitude() , this.currentLocation.getLongitude());
            BELine curvedPolyLine = new BELine.Builder().
                    setLineTag("current to "+ routeTag).build();
            LatLng destPoint = new LatLng(filterSteps.get(currentLocationPosition).getCurrentPoint()[0],
                    filterSteps.get(currentLocationPosition).getCurrentPoint()[1]);

            // The curve is drawn only when the user is more than 15 away by MapMath.distance, but
            // it is stored under routeTag + "curved" even when it is not drawn.
            if(MapMath.distance(currentLocation.latitude, currentLocation.longitude, destPoint.latitude, destPoint.longitude) > 15) {
                curvedPolyLine.showCurvedPolyline(currentLocation, destPoint,0.5, g);
            }
            polyLineMap.put(routeTag+"curved", curvedPolyLine);

            // When the static parking flag is set, a second connector links the stored parking
            // coordinates to the last filtered step if they are more than 5 apart.
            if(Constants.isParkingLocation) {

                LatLng parkingLocation = new LatLng(Constants.latitude, Constants.longitude);
                BELine curvedPolyLineTest = new BELine.Builder().
                        setLineTag("dest to " + routeTag).build();
                // The last filtered step is the destination.
                LatLng arrivalPoint = new LatLng(filterSteps.get(filterSteps.size() - 1).getCurrentPoint()[0],
                        filterSteps.get(filterSteps.size() - 1).getCurrentPoint()[1]);

                if(MapMath.distance(Constants.latitude, Constants.longitude, arrivalPoint.latitude, arrivalPoint.longitude) > 5) {
                    curvedPolyLineTest.showCurvedPolyline(parkingLocation, arrivalPoint, 0.5, g);
                }
                polyLineMap.put(routeTag + "curvedDest", curvedPolyLineTest);
            }
        }

        // The main line passes through every route node, not only the filtered steps, and is
        // stored under the bare tag.
        BELine polyLine = new BELine.Builder()
                .setLinePoints(latLngList)
                .setLineTag(routeTag)
                .build();

        polyLine.drawStepsOnMap(g);

        polyLineMap.put(routeTag,polyLine);
    }


    /**
     * Joins one path per leg: source, waypoints in client order, destination. Any leg or path that
     * misses its target throws.
     */
    @Override
    public void getRoute() throws com.belsatra.outdoor.sdk.exception.RouteRequestFailedException {
        // list for gps paths
        List<Integer> gpsPaths = new ArrayList<>();

        // With waypoints, each leg runs from one break point to the next. Example: source 1,
        // waypoint 5 and destination 9 with legs [1,3,5] and [5,7,9] join to [1,3,5,7,9].
        if(routeRequest.hasWayPoint()){
            // list of breakpoint , include src , wayPoints , destination
            List<BEPoint> breakPoints = new ArrayList<>();
            breakPoints.add(0,routeRequest.getSource());
            // add waypoints in the order given by the client
            breakPoints.addAll(routeRequest.getWayPoints());
            breakPoints.add(routeRequest.getDestination());

            for(int i =0 ; i<breakPoints.size(); i++){

                // Index 0 only seeds the first leg; each leg i starts at break point i-1.
                if(i != 0){

                    int sourceId     = breakPoints.get(i-1).getLocation();
                    int destinationId= breakPoints.get(i).getLocation();

                    // The last id is unboxed and compared as an int, so the check compares values.
                    List<Integer> pathPart = getPathFrom(sourceId,destinationId);

                    // sanity check,  if last integer is not the destination,
                    // then algorithm fails to route
                    if(destinationId != pathPart.get(pathPart.size()-1)){
                        LogBackExtensions.logMessage(TAG, "Error : failed to route in " + i);
                        // A leg that misses its target fails the whole request.
                        throw new RouteRequestFailedException();
                    }

                    // avoid duplicate destination id ,
                    if(!gpsPaths.isEmpty()){
                        // Each leg after the first starts with the previous leg's end id; the int
                        // argument selects removal by index, which drops that shared id.
                        pathPart.remove(0);
                    }
                    gpsPaths.addAll(pathPart);
                }

            }

        }else{
            // Without waypoints a single search runs from source to destination and is checked the
            // same way.
            gpsPaths = getPathFrom(routeRequest.getSource().getLocation(),routeRequest.getDestination().getLocation());

            if(routeRequest.getDestination().getLocation()
                    != gpsPaths.get(gpsPaths.size()-1)){
                LogBackExtensions.logMessage(TAG, "Error : failed to route-- throw RouteRequestFailedException");
                throw new RouteRequestFailedException();
            }

        }

        List<BENode> nodeList = new ArrayList<>();

        if(!gpsPaths.isEmpty()){

            Iterator<Integer> iter = gpsPaths.iterator();
            while(iter.hasNext()){
                // Ids with no node in the graph data are skipped, so nodeList can be shorter than
                // gpsPaths.
                BENode node = BeCo.getInstance().getGraphData().getNode(iter.next());
                if(node != null) {
                    nodeList.add(node);
                }
            }
        }


        // A route needs at least two nodes to form a segment, so zero or one node fails the
        // request.
        if(nodeList.isEmpty() || nodeList.size() == 1){
            // throw exception
            String strToLog = "failed to route with Source = " + routeRequest.getSource().getLocation()
                    + "Destination = " + routeRequest.getDestination().getLocation();
            LogBackExtensions.logMessage(TAG, strToLog);
            throw new RouteRequestFailedException();
        }else{
            // beRoute is replaced only on success, so a failed request leaves any earlier route in
            // place.
            beRoute = new BERoute(nodeList, routeRequest);
            beRoute.processRoute();
            LogBackExtensions.logMessage(TAG, gpsPaths.toString());
        }
    }



    /**
     * Gives the same points as the main line without touching the distance maps; returns an empty
     * list when no route exists.
     */
    public List<LatLng> getRouteList()
    {

        List<LatLng> latLngList = new ArrayList<>();
        if(beRoute != null) {

            List<BENode> l = beRoute.getNodes();
            Iterator<BENode> nodeIter = l.iterator();
            while (nodeIter.hasNext()) {
                BENode node = nodeIter.next();
                latLngList.add(new LatLng(node.getLatitude(), node.getLongitude()));

            }
        }
        return latLngList;
    }



    /**
     * Returns null, not an empty list, when no route has been computed.
     */
    public List<BEStep> getSteps(){
        if(beRoute!= null) {
            return beRoute.getSteps();
        }
        return null;
    }


    public boolean isPolyLineMapNotEmpty()
    {
        if(polyLineMap == null)
        {
            return false;
        }
        return !polyLineMap.isEmpty();
    }

    /**
     * Moves the route's current step forward, or back when backward is true, then frames the new
     * step.
     */
    public void moveCameraAlongPreview (GoogleMap g, boolean backward){
        beRoute.iterateStep(backward);

        moveCameraAlongPreview(g);

    }

    public void setCurrentLocation(Location location, int locationMarkerPosition) {
        currentLocation = location;
        currentLocationPosition = locationMarkerPosition;
    }

    /**
     * Frames the current and next steps: their bounds give the center and a zoom fitted to the map
     * size stored in BEMapActivity. The bearing from current to next turns the map so the next
     * step lies ahead. The last step has no next step, so the camera centres on it facing north at
     * the previous zoom.
     */
    public void moveCameraAlongPreview(GoogleMap g) {
        int position = beRoute.getCurrentPosition();
        List<BEStep> steps = beRoute.getSteps();
        BEStep currentStep = steps.get(position);

        LatLng point1 =  new LatLng(currentStep.getCurrentPosition().getLatitude(),
                currentStep.getCurrentPosition().getLongitude());
        float cameraTilt;

        if(position < steps.size() -1)
        {
            BEStep nextStep = steps.get(position + 1);

            Location l1 = new Location("");
            l1.setLatitude(point1.latitude);
            l1.setLongitude(point1.longitude);

            LatLng point2 =  new LatLng(nextStep.getCurrentPosition().getLatitude(),
                    nextStep.getCurrentPosition().getLongitude());
            Location l2 = new Location("");
            l2.setLatitude(point2.latitude);
            l2.setLongitude(point2.longitude);

            // bearingTo returns degrees east of true north, the same convention CameraPosition
            // uses for bearing.
            cameraTilt = l1.bearingTo(l2);


            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(new LatLng(l1.getLatitude(), l1.getLongitude())).include(new LatLng(l2.getLatitude(), l2.getLongitude()));


            LatLngBounds newBounds = builder.build();

            lastZoomLevel = MapMath.getBoundsZoomLevel(newBounds, BEMapActivity.mapWidth, BEMapActivity.mapHeight);


            CameraPosition position2 = new CameraPosition.Builder()
                    .target(newBounds.getCenter())
                    .zoom(lastZoomLevel)
                    .bearing(cameraTilt)
                    .tilt(50)
                    .build();

            g.animateCamera(CameraUpdateFactory.newCameraPosition(position2));
        }else {

            CameraPosition position2 = new CameraPosition.Builder()
                    .target(point1)
                    .zoom(lastZoomLevel)
                    .bearing(0)
                    .tilt(50)
                    .build();

            g.animateCamera(CameraUpdateFactory.newCameraPosition(position2));
        }



        // checking distance and direction
        showDirectionArrow(g,currentStep);


    }

    /**
     * Meaningful only after drawStepsOnMap has filled it.
     */
    public double getCurrentDist() {
        return currentDist;
    }

    public int getCurrentPosition(){
        return beRoute.getCurrentPosition();
    }

    /**
     * The key must be present in distMap; unboxing a missing value throws NullPointerException.
     */
    public double getDistToNextStepWithPosition(int currentPattern) {
        return distMap.get(currentPattern);
    }

    /**
     * Keys start at 1, as written by calculateDistanceBetweenWayPoints; a missing key throws when
     * unboxed.
     */
    public double getWayPointDistance(int wayPointPosition) {
        return this.distWayPoint.get(wayPointPosition);
    }

    /**
     * Gives the current route's nodes and steps to a new navigation manager, so a computed route
     * is required.
     */
    public void initStartNavigation(BENavigationManager.DirectionAssist directionAssist
            , BEDirectionAssistView directionAssistWidget) {

        this.navigationManager = new BENavigationManager(beRoute.getNodes(), beRoute.getSteps(),
                directionAssist,directionAssistWidget);
    }


    /**
     * Passes each location update to the navigation manager, so initStartNavigation must have run
     * first.
     */
    public void moveCameraAlongStart(GoogleMap g, Marker routeListener, float accuracy , LatLng currentLocation){

        this.navigationManager.updateRoute(currentLocation,g,routeListener,accuracy);

    }

    public void setIsTrackingLocation(boolean status){
        this.trackLocation = status;
    }

}
