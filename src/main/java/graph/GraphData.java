/*
 * Parses the routing graph bytes into getter-only holder classes. Graph.parseFrom opens a
 * CodedInputStream, and each message type has a static parse that loops over tags, switches on the
 * field number, and calls sub for nested messages. Field numbers not listed are skipped. A field
 * number that repeats replaces the earlier value, so the last one wins; for nested messages the
 * two are not merged. Strings left out start empty, except the edge label fields, which stay null
 * so that their absence can be told from an empty value.
 */
package graph;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The venue routing graph as the map server sends it: protobuf wire format, read with
 * protobuf-javalite's CodedInputStream. Field numbers (proto3; the edge label fields are
 * `optional`, so their presence is known):
 * <pre>
 * message Graph    { int32 floor_id = 1; repeated Node nodes = 2; repeated Edge edges = 3; }
 * message Node     { int32 id = 1; double latitude = 2; double longitude = 3; bool not_turn = 4;
 *                    bool restricted = 5; Point point = 6; Beacon beacon = 7; }
 * message Point    { int32 id = 1; string name = 2; string name_translated = 3; string identifier = 4;
 *                    string description = 5; string description_translated = 6; bool visible = 7;
 *                    bool searchable = 8; bool clickable = 9; int32 zoom_level = 10; Category category = 11; }
 * message Category { string name = 1; string identifier = 2; string color = 3; string image_name = 4;
 *                    string text_color_selected = 5; string name_translated = 6; }
 * message Beacon   { int32 id = 1; string uuid = 2; int32 major_version = 3; int32 minor_version = 4; }
 * message Edge     { int32 id = 1; double cost = 2; int32 start = 3; int32 end = 4; int32 direction = 5;
 *                    optional string label = 6; optional string label_text_color = 7;
 *                    optional string label_border_color = 8; optional int32 label_text_size = 9; }
 * </pre>
 * As with generated messages, an absent sub-message reads as its default instance (never null).
 */
public final class GraphData {
    /**
     * No instances; the class only groups the message types and the shared sub helper.
     */
    private GraphData() {
    }

    /** Reads the length-delimited sub-message at the stream's position. */
    private static CodedInputStream sub(CodedInputStream in) throws IOException {
        // readByteArray reads the varint length and then that many bytes. The outer stream moves
        // past the nested message, and the new stream ends exactly at its boundary, where the
        // nested loop's readTag returns 0.
        return CodedInputStream.newInstance(in.readByteArray());
    }

    /**
     * The only type with a public entry point; its nodes and edges keep the order in which they
     * arrive.
     */
    public static final class Graph {
        private int floorId;
        private final List<Node> nodes = new ArrayList<>();
        private final List<Edge> edges = new ArrayList<>();

        public static Graph parseFrom(byte[] data) throws InvalidProtocolBufferException {
            try {
                CodedInputStream in = CodedInputStream.newInstance(data);
                Graph g = new Graph();
                // readTag returns 0 at the end of the input, which ends the loop.
                for (int tag; (tag = in.readTag()) != 0; ) {
                    // A tag is the field number shifted left by 3, with the wire type in the low 3
                    // bits. Tag 18 is field 2 (nodes, length-delimited), and tag 8 is field 1 as a
                    // varint.
                    switch (tag >>> 3) {
                        case 1: g.floorId = in.readInt32(); break;
                        case 2: g.nodes.add(Node.parse(sub(in))); break;
                        case 3: g.edges.add(Edge.parse(sub(in))); break;
                        // skipField uses the wire type in the tag to step over a field of any
                        // other number, so the fields after it still parse.
                        default: in.skipField(tag);
                    }
                }
                return g;
            } catch (InvalidProtocolBufferException e) {
                // This catch must stay before the IOException one: InvalidProtocolBufferException
                // is an IOException, so the wider catch would otherwise wrap it a second time.
                throw e;
            } catch (IOException e) {
                // Any other read failure reaches callers as InvalidProtocolBufferException, the
                // only checked exception parseFrom declares.
                throw new InvalidProtocolBufferException(e);
            }
        }

        public int getFloorId() { return floorId; }
        /**
         * These are read-only views over the live lists, which only grow inside parseFrom.
         */
        public List<Node> getNodes() { return Collections.unmodifiableList(nodes); }
        public List<Edge> getEdges() { return Collections.unmodifiableList(edges); }
    }

    public static final class Node {
        private int id;
        private double latitude;
        private double longitude;
        private boolean notTurn;
        private boolean restricted;
        /**
         * A node without field 6 or 7 keeps these empty instances, whose ids are 0 and whose
         * strings are empty.
         */
        private Point point = new Point();
        private Beacon beacon = new Beacon();

        static Node parse(CodedInputStream in) throws IOException {
            Node n = new Node();
            for (int tag; (tag = in.readTag()) != 0; ) {
                switch (tag >>> 3) {
                    case 1: n.id = in.readInt32(); break;
                    // Fields 2 and 3 use the fixed 64-bit wire type; readDouble reads 8 bytes, not
                    // a varint.
                    case 2: n.latitude = in.readDouble(); break;
                    case 3: n.longitude = in.readDouble(); break;
                    case 4: n.notTurn = in.readBool(); break;
                    case 5: n.restricted = in.readBool(); break;
                    // A second field 6 in the same node replaces the first Point rather than
                    // merging into it.
                    case 6: n.point = Point.parse(sub(in)); break;
                    case 7: n.beacon = Beacon.parse(sub(in)); break;
                    default: in.skipField(tag);
                }
            }
            return n;
        }

        public int getId() { return id; }
        public double getLatitude() { return latitude; }
        public double getLongitude() { return longitude; }
        public boolean isNotTurn() { return notTurn; }
        public boolean isRestricted() { return restricted; }
        public Point getPoint() { return point; }
        public Beacon getBeacon() { return beacon; }
    }

    public static final class Point {
        private int id;
        /**
         * Each string starts empty, so a point sent without a name returns an empty name rather
         * than null.
         */
        private String name = "";
        private String nameTranslated = "";
        private String identifier = "";
        private String description = "";
        private String descriptionTranslated = "";
        private boolean visible;
        private boolean searchable;
        private boolean clickable;
        private int zoomLevel;
        private Category category = new Category();

        static Point parse(CodedInputStream in) throws IOException {
            Point p = new Point();
            for (int tag; (tag = in.readTag()) != 0; ) {
                switch (tag >>> 3) {
                    case 1: p.id = in.readInt32(); break;
                    // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                    // UTF-8. parseFrom passes that on, so one bad string fails the whole graph.
                    case 2: p.name = in.readStringRequireUtf8(); break;
                    case 3: p.nameTranslated = in.readStringRequireUtf8(); break;
                    case 4: p.identifier = in.readStringRequireUtf8(); break;
                    case 5: p.description = in.readStringRequireUtf8(); break;
                    case 6: p.descriptionTranslated = in.readStringRequireUtf8(); break;
                    case 7: p.visible = in.readBool(); break;
                    case 8: p.searchable = in.readBool(); break;
                    case 9: p.clickable = in.readBool(); break;
                    case 10: p.zoomLevel = in.readInt32(); break;
                    // The category is read through its own sub stream, one level below the
                    // point's.
                    case 11: p.category = Category.parse(sub(in)); break;
                    default: in.skipField(tag);
                }
            }
            return p;
        }

        public int getId() { return id; }
        public String getName() { return name; }
        public String getNameTranslated() { return nameTranslated; }
        public String getIdentifier() { return identifier; }
        public String getDescription() { return description; }
        public String getDescriptionTranslated() { return descriptionTranslated; }
        public boolean isVisible() { return visible; }
        public boolean isSearchable() { return searchable; }
        public boolean isClickable() { return clickable; }
        public int getZoomLevel() { return zoomLevel; }
        public Category getCategory() { return category; }
    }

    public static final class Category {
        private String name = "";
        private String identifier = "";
        private String color = "";
        private String imageName = "";
        private String textColorSelected = "";
        private String nameTranslated = "";

        /**
         * Same tag loop as the other types; all six fields are strings, so an empty message yields
         * six empty strings.
         */
        static Category parse(CodedInputStream in) throws IOException {
            Category c = new Category();
            for (int tag; (tag = in.readTag()) != 0; ) {
                switch (tag >>> 3) {
                    case 1: c.name = in.readStringRequireUtf8(); break;
                    case 2: c.identifier = in.readStringRequireUtf8(); break;
                    case 3: c.color = in.readStringRequireUtf8(); break;
                    case 4: c.imageName = in.readStringRequireUtf8(); break;
                    case 5: c.textColorSelected = in.readStringRequireUtf8(); break;
                    case 6: c.nameTranslated = in.readStringRequireUtf8(); break;
                    default: in.skipField(tag);
                }
            }
            return c;
        }

        public String getName() { return name; }
        public String getIdentifier() { return identifier; }
        public String getColor() { return color; }
        public String getImageName() { return imageName; }
        public String getTextColorSelected() { return textColorSelected; }
        public String getNameTranslated() { return nameTranslated; }
    }

    public static final class Beacon {
        private int id;
        private String uuid = "";
        private int majorVersion;
        private int minorVersion;

        /**
         * Major and minor arrive as int32 varints and keep 0 when left out.
         */
        static Beacon parse(CodedInputStream in) throws IOException {
            Beacon b = new Beacon();
            for (int tag; (tag = in.readTag()) != 0; ) {
                switch (tag >>> 3) {
                    case 1: b.id = in.readInt32(); break;
                    // The uuid is kept as the text that was sent; it is not parsed or checked
                    // here.
                    case 2: b.uuid = in.readStringRequireUtf8(); break;
                    case 3: b.majorVersion = in.readInt32(); break;
                    case 4: b.minorVersion = in.readInt32(); break;
                    default: in.skipField(tag);
                }
            }
            return b;
        }

        public int getId() { return id; }
        public String getUuid() { return uuid; }
        public int getMajorVersion() { return majorVersion; }
        public int getMinorVersion() { return minorVersion; }
    }

    public static final class Edge {
        private int id;
        private double cost;
        private int start;
        private int end;
        private int direction;
        /**
         * These stay null until their field arrives, so a label sent as an empty string still
         * counts as present.
         */
        private String label;
        private String labelTextColor;
        private String labelBorderColor;
        /**
         * Boxed so that null means never sent, while a received size of 0 still makes
         * hasLabelTextSize true.
         */
        private Integer labelTextSize;

        static Edge parse(CodedInputStream in) throws IOException {
            Edge e = new Edge();
            for (int tag; (tag = in.readTag()) != 0; ) {
                switch (tag >>> 3) {
                    case 1: e.id = in.readInt32(); break;
                    // The cost is a double on the fixed 64-bit wire type, like the node
                    // coordinates.
                    case 2: e.cost = in.readDouble(); break;
                    case 3: e.start = in.readInt32(); break;
                    case 4: e.end = in.readInt32(); break;
                    case 5: e.direction = in.readInt32(); break;
                    case 6: e.label = in.readStringRequireUtf8(); break;
                    case 7: e.labelTextColor = in.readStringRequireUtf8(); break;
                    case 8: e.labelBorderColor = in.readStringRequireUtf8(); break;
                    case 9: e.labelTextSize = in.readInt32(); break;
                    default: in.skipField(tag);
                }
            }
            return e;
        }

        public int getId() { return id; }
        public double getCost() { return cost; }
        public int getStart() { return start; }
        public int getEnd() { return end; }
        public int getDirection() { return direction; }
        /**
         * Each has method reports presence, while its getter falls back to the proto3 default: an
         * empty string, or 0 for the text size.
         */
        public boolean hasLabel() { return label != null; }
        public String getLabel() { return label == null ? "" : label; }
        public boolean hasLabelTextColor() { return labelTextColor != null; }
        public String getLabelTextColor() { return labelTextColor == null ? "" : labelTextColor; }
        public boolean hasLabelBorderColor() { return labelBorderColor != null; }
        public String getLabelBorderColor() { return labelBorderColor == null ? "" : labelBorderColor; }
        public boolean hasLabelTextSize() { return labelTextSize != null; }
        /**
         * Unboxing happens only after the null check, so an absent size returns 0 instead of
         * throwing.
         */
        public int getLabelTextSize() { return labelTextSize == null ? 0 : labelTextSize; }
    }
}
