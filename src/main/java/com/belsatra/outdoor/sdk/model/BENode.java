package com.belsatra.outdoor.sdk.model;

import com.google.android.gms.maps.model.LatLng;

import graph.GraphData;

/**
 * One routing graph vertex: an id, coordinates, turn and restriction flags, a floor, and an
 * optional point and beacon. Equality is by id alone, matching the id-keyed maps and vertices in
 * BEGraph.
 */
public class BENode
{
    private int id;
    private double latitude;
    private double longitude;
    private boolean notTurn;
    private boolean restricted;
    private BEPoint point;
    private BEBeacon beacon;
    private int floorId;

    /**
     * Longitude comes before latitude in the parameter list. The floor id is left at 0.
     */
    public BENode(int id, float longitude, float latitude, boolean notTurn, boolean restricted, BEPoint point, BEBeacon beacon) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.notTurn = notTurn;
        this.restricted = restricted;
        this.point = point;
        this.beacon = beacon;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (!BENode.class.isAssignableFrom(obj.getClass()))
            return false;

        BENode other = (BENode) obj;
        // Only the id is compared, so coordinates, flags and attachments play no part.
        return this.id == other.id;
    }

    /**
     * Point and beacon stay null here; BEGraph attaches them afterwards through the setters.
     */
    public BENode(GraphData.Node node, int floorId) {
        this.id = node.getId();
        this.latitude = node.getLatitude();
        this.longitude = node.getLongitude();
        this.notTurn = node.isNotTurn();
        this.restricted = node.isRestricted();
        this.floorId = floorId;
    }

    public BEBeacon getBeacon() {
        return beacon;
    }

    public int getFloorId() {
        return floorId;
    }

    public LatLng getGeo() {
        // A new LatLng is built on each call from the stored latitude and longitude.
        return new LatLng(latitude, longitude);
    }

    public int getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public BEPoint getPoint() {
        return point;
    }

    public boolean hasBeacon() {
        return this.beacon != null;
    }

    public boolean isNotTurn() {
        return notTurn;
    }

    public boolean isRestricted() {
        return restricted;
    }

    /**
     * hasBeacon reflects whatever is set here, including null.
     */
    public void setBeacon(BEBeacon beacon) {
        this.beacon = beacon;
    }

    public void setPoint(BEPoint point) {
        this.point = point;
    }
}
