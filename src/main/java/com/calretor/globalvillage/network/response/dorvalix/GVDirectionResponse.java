/*
 * Maps a directions reply through Moshi into routes, each with legs and an overview polyline. Each
 * leg holds a distance and a duration, and both keep only their text. Unlike the other responses
 * here, it does not extend GVBaseResponse and implements Serializable directly. Every field starts
 * null, so absent keys stay null and undeclared keys are skipped.
 */
package com.calretor.globalvillage.network.response.dorvalix;

import androidx.annotation.Nullable;
import com.squareup.moshi.Json;
import java.io.Serializable;
import java.util.List;

/**
 * Body of the maps directions call (getEta); the keys are those of that public API. A Java
 * class, since callers use getRoutes(), getLegs(), getDistance(), getDuration(), getText(),
 * getOverviewPolyline() and getPoints().
 */
public final class GVDirectionResponse implements Serializable {
    /**
     * Routes keep reply order. A reply with no routes gives an empty list or null, so callers must
     * check both before taking the first route.
     */
    @Nullable
    @Json(name = "routes")
    private List<Route> routes;

    @Nullable
    public final List<Route> getRoutes() {
        return this.routes;
    }

    public final void setRoutes(@Nullable List<Route> routes) {
        this.routes = routes;
    }

    public static final class Route implements Serializable {
        @Nullable
        @Json(name = "legs")
        private List<Leg> legs;
        @Nullable
        @Json(name = "overview_polyline")
        private OverviewPolyline overviewPolyline;

        @Nullable
        public final List<Leg> getLegs() {
            return this.legs;
        }

        public final void setLegs(@Nullable List<Leg> legs) {
            this.legs = legs;
        }

        @Nullable
        public final OverviewPolyline getOverviewPolyline() {
            return this.overviewPolyline;
        }

        public final void setOverviewPolyline(@Nullable OverviewPolyline overviewPolyline) {
            this.overviewPolyline = overviewPolyline;
        }
    }

    /**
     * Distance and duration can each be null on its own, so each must be checked separately.
     */
    public static final class Leg implements Serializable {
        @Nullable
        @Json(name = "distance")
        private Distance distance;
        @Nullable
        @Json(name = "duration")
        private Duration duration;

        @Nullable
        public final Distance getDistance() {
            return this.distance;
        }

        public final void setDistance(@Nullable Distance distance) {
            this.distance = distance;
        }

        @Nullable
        public final Duration getDuration() {
            return this.duration;
        }

        public final void setDuration(@Nullable Duration duration) {
            this.duration = duration;
        }
    }

    /**
     * Only the text key is mapped, so callers get a display string, not a number to compute with.
     */
    public static final class Distance implements Serializable {
        @Nullable
        @Json(name = "text")
        private String text;

        @Nullable
        public final String getText() {
            return this.text;
        }

        public final void setText(@Nullable String text) {
            this.text = text;
        }
    }

    public static final class Duration implements Serializable {
        @Nullable
        @Json(name = "text")
        private String text;

        @Nullable
        public final String getText() {
            return this.text;
        }

        public final void setText(@Nullable String text) {
            this.text = text;
        }
    }

    public static final class OverviewPolyline implements Serializable {
        /**
         * Kept as the raw string sent; nothing here decodes it into points.
         */
        @Nullable
        @Json(name = "points")
        private String points;

        @Nullable
        public final String getPoints() {
            return this.points;
        }

        public final void setPoints(@Nullable String points) {
            this.points = points;
        }
    }
}
