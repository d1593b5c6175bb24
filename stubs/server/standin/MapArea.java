package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import graph.GraphData;

/**
 * The venue map SDK's server: the licence file, the sites' map data, their routing graphs
 * (protobuf, graph.GraphData's schema), the closest graph node to a position, and map tiles, from
 * stubs/data/map. The licence file always answers that the site is not enabled.
 */
final class MapArea {
    static final String HOST = "api.venue.example/api/v1";
    static final String CONFIG = "config.sdk.example";

    /** Map data by site identifier, as the seed has it; build_name and tile_url are relative to HOST. */
    final Map<String, JsonObject> sites = new LinkedHashMap<>();
    /** Each site's routing graph, read from its build file. */
    final Map<String, GraphData.Graph> graphs = new LinkedHashMap<>();

    MapArea(Backend b) {
        String base = b.url() + "/" + HOST + "/";
        for (JsonElement e : Backend.seedJson("map/map-data.json").getAsJsonArray()) {
            JsonObject site = e.getAsJsonObject();
            sites.put(site.get("identifier").getAsString(), site);
        }
        b.get(CONFIG, "configuration/{file}", r -> {
            JsonObject licence = new JsonObject();
            licence.addProperty("site_enabled", false);
            return licence;
        });
        b.get(HOST, "get-map-data/{site}", r -> {
            JsonObject site = site(r.params.get("site")).deepCopy();
            site.addProperty("build_name", base + site.get("build_name").getAsString());
            site.addProperty("tile_url", base + site.get("tile_url").getAsString());
            JsonArray reply = new JsonArray();
            reply.add(site);
            return reply;
        });
        b.get(HOST, "graph/{file}", r -> seedBytes("map/graph/" + r.params.get("file")));
        b.post(HOST, "get-closest-node/{site}", r -> {
            JsonObject position = r.json();
            return closestNode(graph(r.params.get("site")), position.get("lat").getAsDouble(), position.get("lng").getAsDouble());
        });
        b.get(HOST, "tiles/{z}/{x}/{y}", r -> {
            int z = Integer.parseInt(r.params.get("z"));
            int x = Integer.parseInt(r.params.get("x"));
            int y = Integer.parseInt(r.params.get("y").replace(".png", ""));
            for (JsonObject site : sites.values()) {
                if (tileMeetsBounds(z, x, y, site.getAsJsonArray("latlngbound"))) return seedBytes("map/tile.png");
            }
            throw new Backend.NotFound("No tile " + z + "/" + x + "/" + y);
        });
    }

    private JsonObject site(String identifier) {
        JsonObject site = sites.get(identifier);
        if (site == null) throw new Backend.NotFound("No such site: " + identifier);
        return site;
    }

    private synchronized GraphData.Graph graph(String identifier) throws IOException {
        GraphData.Graph graph = graphs.get(identifier);
        if (graph == null) {
            graph = GraphData.Graph.parseFrom(seedBytes("map/" + site(identifier).get("build_name").getAsString()));
            graphs.put(identifier, graph);
        }
        return graph;
    }

    /** The nearest node that lies on an edge: {"id": node id, "nearestPoint": [lng, lat]}. */
    static JsonObject closestNode(GraphData.Graph graph, double lat, double lng) {
        Set<Integer> onEdges = new HashSet<>();
        for (GraphData.Edge edge : graph.getEdges()) {
            onEdges.add(edge.getStart());
            onEdges.add(edge.getEnd());
        }
        GraphData.Node best = null;
        double bestMetres = Double.MAX_VALUE;
        for (GraphData.Node node : graph.getNodes()) {
            double metres = metres(lat, lng, node.getLatitude(), node.getLongitude());
            if (onEdges.contains(node.getId()) && metres < bestMetres) {
                best = node;
                bestMetres = metres;
            }
        }
        if (best == null) throw new Backend.NotFound("The graph has no edges");
        JsonObject reply = new JsonObject();
        reply.addProperty("id", best.getId());
        JsonArray point = new JsonArray();
        point.add(best.getLongitude());
        point.add(best.getLatitude());
        reply.add("nearestPoint", point);
        return reply;
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** Whether web-mercator tile z/x/y overlaps [west lng, south lat, east lng, north lat]. */
    static boolean tileMeetsBounds(int z, int x, int y, JsonArray bounds) {
        double n = Math.pow(2, z);
        double west = x / n * 360 - 180;
        double east = (x + 1) / n * 360 - 180;
        double north = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / n))));
        double south = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * (y + 1) / n))));
        return west <= bounds.get(2).getAsDouble() && east >= bounds.get(0).getAsDouble()
                && south <= bounds.get(3).getAsDouble() && north >= bounds.get(1).getAsDouble();
    }

    private static byte[] seedBytes(String name) {
        try (InputStream in = Backend.class.getResourceAsStream("/stubdata/" + name)) {
            if (in == null) throw new Backend.NotFound("No such file: " + name);
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
