/*
 * Wraps one Google Maps polyline whose style is gathered by a nested builder and copied into the
 * line when it is built. drawStepsOnMap adds the polyline on first use and afterwards restyles it
 * in place, with the pattern chosen from a text name. clearPolyLine removes it so that the next
 * draw adds a new one. showCurvedPolyline separately draws a dashed arc between two points into a
 * second polyline, which clearPolyLine also removes.
 */
package com.belsatra.outdoor.sdk.map.shapes;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.ButtCap;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Dot;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PatternItem;

import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BELine {
    public static final int PATTERN_DASH_LENGTH_PX = 15;
    public static final int PATTERN_GAP_LENGTH_PX = 10;
    private static final PatternItem DOT = new Dot();
    public static final PatternItem DASH = new Dash(PATTERN_DASH_LENGTH_PX);
    public static final PatternItem GAP = new Gap(PATTERN_GAP_LENGTH_PX);
    /**
     * Both patterns begin with a 10 pixel gap, followed by either a 15 pixel dash or a dot, and
     * then repeat.
     */
    public static final List<PatternItem> PATTERN_POLYGON_DASH = Arrays.asList(GAP, DASH);
    public static final List<PatternItem> PATTERN_POLYGON_DOT = Arrays.asList(GAP, DOT);
    private int lineColor;
    private float lineWidth;
    private int lineJointType;
    private boolean lineVisible;
    private boolean lineClickable;
    private List<LatLng> linePoints;
    private Cap lineStartCap;
    private Cap lineEndCap;
    private Object lineTag;
    private float zIndex;
    private String linePattern;

    private Polyline dashPolyLine;
    private Polyline polyLine;

    public BELine(Builder builder) {
        this.lineColor = builder.lineColor;
        this.lineWidth = builder.lineWidth;
        this.lineJointType = builder.lineJointType;
        this.lineVisible = builder.lineVisible;
        this.lineClickable = builder.lineClickable;
        // The point list is shared, not copied, so changes the caller makes to it show on the next
        // drawStepsOnMap.
        this.linePoints = builder.linePoints;
        this.lineStartCap = builder.lineStartCap;
        this.lineEndCap = builder.lineEndCap;
        this.lineTag = builder.lineTag;
        this.zIndex = builder.zIndex;
        this.linePattern = builder.linePattern;
    }

    /**
     * Remove Poly Line from Map
     */
    public void clearPolyLine() {
        // Nulling polyLine makes the next drawStepsOnMap add a fresh polyline instead of calling
        // setPoints on a removed one.
        if (this.polyLine != null) {
            this.polyLine.remove();
            this.polyLine = null;
        }
        if (this.dashPolyLine != null) {
            this.dashPolyLine.remove();
        }
    }

    /**
     * @param _mapDependencyHolder = map object which helps to draw shape on Map
     */
    public void drawStepsOnMap(GoogleMap _mapDependencyHolder) {
        // The first call, or the first after clearPolyLine, adds the polyline. Later calls only replace its points and reapply the
        // style, so one BELine never adds a second main polyline.
        if (this.polyLine == null) {
            this.polyLine = _mapDependencyHolder.addPolyline(new PolylineOptions().addAll(this.linePoints));
        } else {
            this.polyLine.setPoints(this.linePoints);
        }
        this.polyLine.setTag(this.lineTag);
        this.polyLine.setWidth(this.lineWidth);
        this.polyLine.setColor(this.lineColor);
        this.polyLine.setEndCap(this.lineEndCap);
        this.polyLine.setZIndex(this.zIndex);
        this.polyLine.setJointType(this.lineJointType);

        // The name is matched without case, so "Dash" and "DOT" both work; any other name,
        // including the builder default "default", gives a solid line. The name must not be null,
        // since it is lowercased here.
        switch (this.linePattern.toLowerCase()) {
            case "dash": {
                this.polyLine.setPattern(PATTERN_POLYGON_DASH);
                break;
            }
            case "dot": {
                this.polyLine.setPattern(PATTERN_POLYGON_DOT);
                break;
            }
            default: {
                this.polyLine.setPattern(null);
            }
        }
    }

    /**
     * @param start = beginning Coordinate
     * @param end = end Coordinate
     * @param curvature = curvature
     * @param _mapDependencyHolder = map object which helps to draw shape on Map
     */
    public void showCurvedPolyline(LatLng start, LatLng end, double curvature, GoogleMap _mapDependencyHolder) {
        // Calculate distance and heading between two points
        double d = SphericalUtil.computeDistanceBetween(start, end);
        // d is in metres and h in degrees clockwise from north, and together they fix the chord
        // along which the midpoint p is placed.
        double h = SphericalUtil.computeHeading(start, end);

        //Midpoint position
        LatLng p = SphericalUtil.computeOffset(start, d * 0.5, h);

        //Apply some mathematics to calculate position of the circle center
        double x = (1 - curvature * curvature) * d * 0.5 / (2 * curvature);
        // x is the distance from the chord midpoint to the circle centre and r is the radius,
        // chosen so that r squared equals x squared plus half the chord squared and both ends lie
        // on the circle. For curvature 0.5 and d 1000, x is 375 and r is 625. A curvature of zero
        // divides by zero.
        double r = (1 + curvature * curvature) * d * 0.5 / (2 * curvature);

        // The centre is placed perpendicular to the chord, to the right of the heading when h is
        // above 40 degrees and to the left otherwise.
        double lineHeading = h > 40 ? h + 90 : h - 90;
        LatLng c = SphericalUtil.computeOffset(p, x, lineHeading);
        PolylineOptions dashPolyLine = new PolylineOptions();
        // The arc is sampled at 101 evenly spaced headings around the centre, both ends included, at radius r.
        final int n = 100;

        double startHeading = SphericalUtil.computeHeading(c, start);
        double endHeading = SphericalUtil.computeHeading(c, end);
        // step is the heading change per sample, so headings move linearly from startHeading to
        // endHeading.
        double step = (endHeading - startHeading) / n;
        for (int i = 0; i <= n; i++) {
            double head = i * step + startHeading;
            LatLng position = SphericalUtil.computeOffset(c, r, head);
            dashPolyLine.add(position);
        }
        // The arc takes this line's width and colour but always the dash pattern. It is kept in
        // dashPolyLine, apart from the polyline that drawStepsOnMap manages.
        this.dashPolyLine = _mapDependencyHolder.addPolyline(dashPolyLine.width(this.lineWidth).color(this.lineColor).pattern(PATTERN_POLYGON_DASH));
    }

    public List<LatLng> getLinePoints() {
        return this.linePoints;
    }

    public void setLinePoints(List<LatLng> linePoints) {
        // Replaces the point reference only; the map shows the new points at the next
        // drawStepsOnMap.
        this.linePoints = linePoints;
    }

    /**
     * Setters return the builder for chaining, and a builder may be reused. Each build copies the
     * current values, so later setter calls leave lines already built unchanged, except that a
     * point list set on both is shared.
     */
    public static class Builder {
        private int lineColor;
        private float lineWidth;
        private int lineJointType;
        private boolean lineVisible;
        private boolean lineClickable;
        private List<LatLng> linePoints;
        private Cap lineStartCap;
        private Cap lineEndCap;
        private Object lineTag;
        private float zIndex;
        private String linePattern;

        public Builder() {
            // The defaults give a 15 pixel solid line at z index 4 with butt caps and an empty
            // point list; the colour is an Android colour int.
            this.lineColor = -12536849;
            this.lineWidth = 15f;
            this.lineJointType = 0;
            this.lineVisible = true;
            this.lineClickable = false;
            this.linePoints = new ArrayList<>();
            this.lineStartCap = new ButtCap();
            this.lineEndCap = new ButtCap();
            this.lineTag = null;
            this.zIndex = 4f;
            this.linePattern = "default";
        }

        public BELine build() {
            return new BELine(this);
        }

        public Builder setLineClickable(boolean lineClickable) {
            this.lineClickable = lineClickable;
            return this;
        }

        public Builder setLineColor(int lineColor) {
            this.lineColor = lineColor;
            return this;
        }

        public Builder setLineEndCap(Cap lineEndCap) {
            this.lineEndCap = lineEndCap;
            return this;
        }

        public Builder setLineJointType(int lineJointType) {
            this.lineJointType = lineJointType;
            return this;
        }

        public Builder setLinePoints(List<LatLng> linePoints) {
            this.linePoints = linePoints;
            return this;
        }

        public Builder setLineStartCap(Cap lineStartCap) {
            this.lineStartCap = lineStartCap;
            return this;
        }

        public Builder setLineTag(Object lineTag) {
            this.lineTag = lineTag;
            return this;
        }

        public Builder setLineVisible(boolean lineVisible) {
            this.lineVisible = lineVisible;
            return this;
        }

        public Builder setLineWidth(float lineWidth) {
            this.lineWidth = lineWidth;
            return this;
        }

        public Builder setLineZIndex(float zIndex) {
            this.zIndex = zIndex;
            return this;
        }

        public Builder setPattern(String linePattern) {
            this.linePattern = linePattern;
            return this;
        }
    }
}
