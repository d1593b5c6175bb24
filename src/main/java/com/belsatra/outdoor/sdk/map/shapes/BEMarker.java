/*
 * Places one titled marker on a Google map and swaps its icon between a small and a big bitmap as
 * it is selected and unselected. A nested builder gathers title, position, alpha, rotation,
 * colour, icon resources and a zoom level, which the constructor copies. addMarker must run before
 * any other method that uses the marker, since it alone sets the marker field.
 */
package com.belsatra.outdoor.sdk.map.shapes;

import com.belsatra.outdoor.sdk.R;
import com.belsatra.outdoor.sdk.utils.BitmapUtils;
import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;

public class BEMarker {
    private String markerTitle;
    private LatLng markerPosition;
    private float markerAlpha;
    private float markerRotation;
    /**
     * Expected to map the keys "small" and "big" to drawable resource ids; when the map is null
     * the common small and big drawables are used instead.
     */
    private HashMap<String, Integer> markerIconMap;
    private String markerColor;
    private int zoomLevel;
    private Marker marker;

    public BEMarker(Builder builder) {
        this.markerTitle = builder.markerTitle;
        this.markerPosition = builder.markerPosition;
        this.markerAlpha = builder.markerAlpha;
        this.markerRotation = builder.markerRotation;
        this.markerIconMap = builder.markerIconMap;
        this.markerColor = builder.markerColor;
        this.zoomLevel = builder.zoomLevel;
    }

    /**
     * @param _mapDependencyHolder = map object which helps to draw shape on Map
     */
    public void addMarker(GoogleMap _mapDependencyHolder) {
        MarkerOptions options = new MarkerOptions();
        options.position(this.markerPosition);

        // Shorten long titles with an ellipsis
        String title = this.markerTitle;
        // Titles longer than 35 characters keep their first 34 and gain an ellipsis, so a 40
        // character title becomes 35 characters; all three icon methods apply the same cut.
        if (title.length() > 35) {
            title = title.substring(0, 34).concat("\u2026");
        }

        if (this.markerIconMap != null) {
            options.icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.convertXmlToSmallBitmap(this.markerIconMap.get("small"), title, this.markerColor)));
        } else {
            options.icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.convertXmlToSmallBitmap(R.drawable.ic_common_small, title, this.markerColor)));
        }

        // Alpha and rotation are set only when they differ from the builder defaults of 1 and 0.
        if (this.markerAlpha != 1.0f) {
            options.alpha(this.markerAlpha);
        }
        if (this.markerRotation != 0.0f) {
            options.rotation(this.markerRotation);
        }
        // Anchors the icon at its horizontal centre and 70 percent of its height down, so that
        // point sits on the marker position.
        options.anchor(0.5f, 0.7f);
        this.marker = _mapDependencyHolder.addMarker(options);
    }

    /**
     * Update Selected Marker
     */
    public void onMarkerSelected() {
        // Shorten long titles with an ellipsis
        String title = this.markerTitle;
        if (title.length() > 35) {
            title = title.substring(0, 34).concat("\u2026");
        }

        if (this.markerIconMap != null) {
            // The big bitmap is built from the same shortened title and colour as the small one,
            // so only the icon resource changes on selection.
            this.marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.convertXmlToBigBitmap(this.markerIconMap.get("big"), title, this.markerColor)));
        } else {
            this.marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.convertXmlToBigBitmap(R.drawable.ic_common_big, title, this.markerColor)));
        }
    }

    /**
     * Update UnSelected Marker
     */
    public void onMarkerUnselected() {
        // Shorten long titles with an ellipsis
        String title = this.markerTitle;
        if (title.length() > 35) {
            title = title.substring(0, 34).concat("\u2026");
        }

        if (this.markerIconMap != null) {
            this.marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.convertXmlToSmallBitmap(this.markerIconMap.get("small"), title, this.markerColor)));
        } else {
            this.marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.convertXmlToSmallBitmap(R.drawable.ic_common_small, title, this.markerColor)));
        }
    }

    /**
     * Removes Marker from the Map
     */
    public void clearMarker() {
        // Removes the marker from the map but keeps the reference, so getMarker still returns it.
        this.marker.remove();
    }

    public Marker getMarker() {
        return this.marker;
    }

    public String getMarkerId() {
        return this.marker.getId();
    }

    public LatLng getMarkerPosition() {
        return this.markerPosition;
    }

    public String getMarkerTitle() {
        return this.markerTitle;
    }

    /**
     * The zoom level is only stored and returned here; nothing in this class shows or hides the
     * marker by zoom.
     */
    public int getMinZoomLevel() {
        return zoomLevel;
    }

    public static class Builder {
        private String markerTitle;
        private LatLng markerPosition;
        private float markerAlpha;
        private float markerRotation;
        private HashMap<String, Integer> markerIconMap;
        private String markerColor;
        private int zoomLevel;

        public Builder() {
            // The empty title default keeps the length check in addMarker from failing when no
            // title is set; position has no default.
            this.markerTitle = "";
            this.markerPosition = null;
            this.markerAlpha = 1.0f;
            this.markerRotation = 0.0f;
            this.markerIconMap = null;
            this.markerColor = "";
            this.zoomLevel = 0;
        }

        public BEMarker build() {
            return new BEMarker(this);
        }

        public Builder setMarkerAlpha(float markerAlpha) {
            this.markerAlpha = markerAlpha;
            return this;
        }

        public Builder setMarkerColor(String markerColor) {
            this.markerColor = markerColor;
            return this;
        }

        public Builder setMarkerIconMap(HashMap<String, Integer> markerIconMap) {
            this.markerIconMap = markerIconMap;
            return this;
        }

        public Builder setMarkerPosition(LatLng markerPosition) {
            this.markerPosition = markerPosition;
            return this;
        }

        public Builder setMarkerRotation(float markerRotation) {
            this.markerRotation = markerRotation;
            return this;
        }

        public Builder setMarkerTitle(String markerTitle) {
            this.markerTitle = markerTitle;
            return this;
        }

        public Builder setZoomLevel(int zoomLevel) {
            this.zoomLevel = zoomLevel;
            return this;
        }
    }
}
