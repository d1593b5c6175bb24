/*
 * A position given either by a coordinate pair or by a graph node. Equality and the id come only
 * from the node.
 */
package com.belsatra.outdoor.sdk.model;

public class BECurrentPosition {
    private BENode node;
    private double latitude;
    private double longitude;

    public BECurrentPosition(double[] mCurrentPoint) {
        // The array is read in x, y order: index 0 is longitude and index 1 is latitude. The node
        // stays null.
        this.latitude = mCurrentPoint[1];
        this.longitude = mCurrentPoint[0];
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (!BECurrentPosition.class.isAssignableFrom(obj.getClass()))
            return false;

        BECurrentPosition other = (BECurrentPosition) obj;
        // Coordinates are not compared. Two positions without nodes are equal, and two with nodes
        // are equal when the nodes' ids match.
        return this.node == null ? other.node == null : this.node.equals(other.node);
    }

    public int getId() {
        // Positions built from a coordinate array have no node and report 0.
        return this.node != null ? this.node.getId() : 0;
    }

    public BECurrentPosition(BENode node) {
        this.latitude = node.getLatitude();
        this.longitude = node.getLongitude();
        this.node = node;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public BENode getNode() {
        return node;
    }
}
