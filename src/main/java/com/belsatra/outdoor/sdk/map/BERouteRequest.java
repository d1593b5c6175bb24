/*
 * Holds a route's source, destination and optional waypoints, plus a map from each waypoint's list
 * position to its point so getWayPoint can resolve a position to a graph node through BeCo. The
 * constructor and setWayPoints both rebuild that map from the list, which keeps the two in step.
 */
package com.belsatra.outdoor.sdk.map;

import com.belsatra.outdoor.sdk.model.BENode;
import com.belsatra.outdoor.sdk.model.BEPoint;

import java.util.HashMap;
import java.util.List;

class BERouteRequest {

    // source point
    private BEPoint source;

    // destination point
    private BEPoint destination;

    // way points
    private List<BEPoint> wayPoints;

    private HashMap<Integer, BEPoint> wayPointMap;


    public BERouteRequest(BEPoint source, BEPoint destination, List<BEPoint> wayPoints) {
        this.source = source;
        this.destination = destination;

        // wayPointMap is filled here, keyed from 0. setWayPoints refills it.
        wayPointMap = new HashMap<>();

        // by default , in wayPointMap stored them by the order injected from the client
        if(wayPoints != null)
        {
            for (int i =0; i<wayPoints.size(); i++)
            {
                BEPoint point = wayPoints.get(i);
                wayPointMap.put(i,point);
            }
        }

        this.wayPoints = wayPoints;

    }

    /**
     * Returns null when no waypoint is at that position, for example position 2 with two waypoints
     * at indices 0 and 1.
     */
    public BENode getWayPoint(int startFromPosition){
        BEPoint beWayPoint = wayPointMap.get(startFromPosition);
        if(beWayPoint != null){
            return BeCo.getInstance().getGraphData().getNode(beWayPoint.getLocation());
        }
        return null;
    }


    /**
     * A null list and an empty list both mean no waypoints, so getRoute makes a single search.
     */
    public boolean hasWayPoint(){
        if(wayPoints == null){
            return false;
        }
        return !wayPoints.isEmpty();
    }

    public BEPoint getDestination() {
        return destination;
    }

    public BEPoint getSource() {
        return source;
    }

    public List<BEPoint> getWayPoints() {
        return wayPoints;
    }

    public void setDestination(BEPoint destination) {
        this.destination = destination;
    }

    public void setSource(BEPoint source) {
        this.source = source;
    }

    public void setWayPoints(List<BEPoint> wayPoints) {
        this.wayPoints = wayPoints;
        // Clearing first removes indices left over from a longer earlier list.
        wayPointMap.clear();
        if(wayPoints != null)
        {
            for (int i =0; i<wayPoints.size(); i++)
            {
                wayPointMap.put(i, wayPoints.get(i));
            }
        }
    }
}
