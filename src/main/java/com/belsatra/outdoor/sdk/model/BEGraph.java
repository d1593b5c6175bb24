/*
 * Builds the routing graph of one floor from graph data. init turns each graph node into a BENode
 * and attaches a BEPoint when the node's point has a non-empty identifier, and a BEBeacon when its
 * beacon has a non-empty uuid. It indexes these in lookup maps, copies the edges, and then calls
 * initGraph to load the edges into a Hipster directed graph. Lookups by point id, beacon key and
 * node id read those maps, so init must run before them.
 */
package com.belsatra.outdoor.sdk.model;

import android.util.Log;

import com.belsatra.outdoor.sdk.extensions.LogBackExtensions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import es.usc.citius.hipster.graph.HashBasedHipsterDirectedGraph;

import androidx.annotation.NonNull;

import graph.GraphData;

public class BEGraph
{
    private static final String TAG = "BEGraph";
    private List<BEEdge> edges;
    private List<BEPoint> points;
    /**
     * Marked transient, so Java serialization and Gson's default rules skip the maps and the uuid
     * set, while the edges and points lists are kept.
     */
    private transient HashMap<String, BENode> mNodesMap;
    private transient HashMap<String, BEPoint> mPointsMap;
    private transient HashMap<String, BEBeacon> mBeaconsMap;
    private transient Set<String> beaconUuidSet;
    private transient HashMap<String, BECategory> mCategoryMap;

    public BEPoint getPoint(String identifier) {
        // Keys are point ids as strings, for example "42".
        return mPointsMap.get(identifier);
    }

    public BEBeacon getBeacon(String beaconKey) {
        // Takes a key of the form "major-minor", such as "3-7".
        return mBeaconsMap.get(beaconKey);
    }

    public Set<String> getBeaconUuid() {
        return beaconUuidSet;
    }

    public List<BEPoint> getPoints() {
        return points;
    }


    /**
     * Vertices are node ids, and arc weights are edge costs.
     */
    private HashBasedHipsterDirectedGraph<Integer, Double> hashBasedHipsterDirectedGraph;

    /**
     * Collections are created only when missing, so a second call adds to existing state: new
     * nodes, points and beacons join the maps, and edges are appended to the list. initGraph then
     * connects every held edge again.
     */
    public void init(@NonNull GraphData.Graph graph)
    {

        if (mNodesMap == null) {
            mNodesMap = new HashMap<>();
        }
        if (mPointsMap == null) {
            mPointsMap = new HashMap<>();
        }
        if (mBeaconsMap == null) {
            mBeaconsMap = new HashMap<>();
        }
        if (mCategoryMap == null) {
            mCategoryMap = new HashMap<>();
        }
        if (edges == null) {
            edges = new ArrayList<>();
        }
        if (points == null) {
            points = new ArrayList<>();
        }
        if (beaconUuidSet == null) {
            beaconUuidSet = new HashSet<>();
        }

        for (GraphData.Node graphNode : graph.getNodes())
        {
            // Every node gets the floor id of the graph it came from.
            BENode node = new BENode(graphNode, graph.getFloorId());
            BEPoint point = null;

            // The point's location id is set to the owning node's id, which getFloorId later uses
            // to find the node.
            if (graphNode.getPoint().getIdentifier() != null && !graphNode.getPoint().getIdentifier().isEmpty())
            {
                BECategory category = new BECategory(graphNode.getPoint().getCategory());
                point = new BEPoint(graphNode.getPoint(), category, graphNode.getId());
                mPointsMap.put(String.valueOf(point.getId()), point);
                points.add(point);
                node.setPoint(point);
            }


            if (graphNode.getBeacon().getUuid() != null && !graphNode.getBeacon().getUuid().isEmpty())
            {
                BEBeacon beacon = new BEBeacon(graphNode.getBeacon(), graphNode.getId());
                // A later beacon with the same major and minor pair replaces the earlier map
                // entry, though each node still keeps its own beacon.
                String key = beacon.getMajorVersion() + "-" + beacon.getMinorVersion();
                mBeaconsMap.put(key, beacon);
                node.setBeacon(beacon);
                // Holds each distinct uuid once, whatever the number of beacons that share it.
                beaconUuidSet.add(beacon.getUuid());
            }
            // A node id seen twice keeps only the later node in the map.
            mNodesMap.put(String.valueOf(node.getId()), node);
        }
        for (GraphData.Edge graphEdge : graph.getEdges())
        {
            BEEdge edge = new BEEdge(graphEdge);
            edges.add(edge);
        }
        LogBackExtensions.logMessage(TAG, "created edges and nodes");
        initGraph();
    }

    public void initGraph()
    {
        if (hashBasedHipsterDirectedGraph == null) {
            hashBasedHipsterDirectedGraph = new HashBasedHipsterDirectedGraph<>();
        }

        for (BEEdge edge : edges)
        {
            // Vertices come only from edge endpoints, so a node without edges is absent from the
            // routing graph.
            hashBasedHipsterDirectedGraph.add(edge.getStart());
            hashBasedHipsterDirectedGraph.add(edge.getEnd());
            // A two-way edge becomes two arcs with the same cost. The final else handles
            // EndToStart by connecting end to start.
            if(edge.getDirection() == Direction.BiDirection){
                hashBasedHipsterDirectedGraph.connect(edge.getStart(), edge.getEnd(), edge.getCost());
                hashBasedHipsterDirectedGraph.connect(edge.getEnd(), edge.getStart(), edge.getCost());
            }else if(edge.getDirection() == Direction.StartToEnd){
                Log.d(TAG, "start to end directed"+ edge.getStart() + " ----- "+ edge.getEnd());
                hashBasedHipsterDirectedGraph.connect(edge.getStart(), edge.getEnd(), edge.getCost());
            }else{
                hashBasedHipsterDirectedGraph.connect(edge.getEnd(), edge.getStart(), edge.getCost());
            }
        }
    }

    public int getFloorId(BEPoint point) {
        // Uses the point's location id, which is the id of the node it was built from. A point not
        // loaded through init finds no node here.
        BENode node = mNodesMap.get(point.getLocationId());
        return node.getFloorId();
    }

    public BENode getNode(int id) {
        // Map keys are the string form of the id, so the int is converted before lookup.
        return mNodesMap.get(String.valueOf(id));
    }

    public HashBasedHipsterDirectedGraph<Integer, Double> getHashBasedHipsterDirectedGraph()
    {
        return hashBasedHipsterDirectedGraph;
    }
}
