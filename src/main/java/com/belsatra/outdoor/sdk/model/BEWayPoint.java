/*
 * Holds a route node's coordinates and a letter name chosen from the waypoint's position; sizes 0,
 * 1 and 2 map to a, b and c.
 */
package com.belsatra.outdoor.sdk.model;

public class BEWayPoint {

    /**
     * Being transient, the node is skipped by Gson and Java serialization, leaving point and name.
     */
    private transient BENode node;
    private double point[];
    private String name;

    public BEWayPoint(BENode node, int size) {
        this.node = node;
        point = new double[]{node.getLatitude(), node.getLongitude()};
        // Any size other than 0, 1 or 2 leaves name null.
        if (size == 0) {
            name = "a";
        }
        else if (size == 1) {
            name = "b";
        }
        else if (size == 2) {
            name = "c";
        }
    }

    public String getName() {
        return name;
    }

    public BENode getNode() {
        return node;
    }
}
