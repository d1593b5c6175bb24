/*
 * Holds one beacon's identity (id, uuid, major and minor numbers) plus the id of the location it
 * is attached to, built from raw values or from a graph beacon record. Equality and the string
 * form both rest only on the major and minor numbers.
 */
package com.belsatra.outdoor.sdk.model;

import graph.GraphData;

public class BEBeacon {

    private int id;
    private String uuid;
    private int majorVersion;
    private int minorVersion;
    /**
     * Set only by the graph-record constructor; the raw-value constructor leaves it 0.
     */
    private int locationId;

    public BEBeacon(int id, String uuid, int majorVersion, int minorVersion) {
        this.id = id;
        this.uuid = uuid;
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
    }

    @Override
    public boolean equals(Object obj) {
        // Id, uuid and location are ignored, so two beacons with the same major and minor numbers
        // but different uuids compare equal.
        return obj instanceof BEBeacon
                && ((BEBeacon) obj).majorVersion == majorVersion
                && ((BEBeacon) obj).minorVersion == minorVersion;
    }

    public BEBeacon(GraphData.Beacon beacon, int locationId) {
        this.id = beacon.getId();
        this.uuid = beacon.getUuid();
        this.majorVersion = beacon.getMajorVersion();
        this.minorVersion = beacon.getMinorVersion();
        this.locationId = locationId;
    }

    public int getId() {
        return id;
    }

    public int getLocationId() {
        return locationId;
    }

    public int getMajorVersion() {
        return majorVersion;
    }

    public int getMinorVersion() {
        return minorVersion;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public String toString() {
        // Major 5 and minor 12 give "5-12", the same form BEGraph builds as its beacon map key.
        return majorVersion + "-" + minorVersion;
    }
}
