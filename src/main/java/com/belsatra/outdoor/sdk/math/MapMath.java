package com.belsatra.outdoor.sdk.math;

import com.belsatra.outdoor.sdk.R;
import com.belsatra.outdoor.sdk.config.BEConfig;
import com.belsatra.outdoor.sdk.model.BENode;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import com.google.maps.android.SphericalUtil;

import java.util.List;

/**
 * A helper class to perform some general calculations
 */
public final class MapMath {

    /**
     * Pixel size of the whole world at zoom level 0. zoom() counts how many doublings of this base
     * fit the view.
     */
    private static final int WORLD_PX_HEIGHT = 256;
    private static final int WORLD_PX_WIDTH = 256;
    /**
     * Natural log of 2. Dividing a natural log by it gives a base-2 log.
     */
    private static final double LN2 = .6931471805599453;
    private static final String TAG = MapMath.class.getSimpleName();

    /**
     * @param lengthMeters the length by meters to be converted
     * @return the converted length followed by its unit, in km if the text is longer
     * than 6 characters, otherwise in m.
     */
    public static String convertMeterToKm(String lengthMeters) {

        // lengthMeters must not be null. On the km branch it must also parse as a double, or
        // parseDouble throws NumberFormatException.
        if (lengthMeters.length() > 6) {
            int rounded = round(Double.parseDouble(lengthMeters) / 1000, 5);
            return rounded + " " + BEConfig.getInstance().getContext().getResources().getString(R.string.kilometrs);
        } else {
            return lengthMeters + " " + BEConfig.getInstance().getContext().getResources().getString(R.string.meters);

        }

    }

    /**
     * Calculates the Determinant of the specified matrix
     *
     * @param in the matrix to be calculated
     * @return the determinant value
     */
    public static float determinant(float in[][]) {
        // The recursion stops at 1x1. The matrix must be square, because every row is read up to
        // in.length.
        if (in.length == 1) {
            return in[0][0];
        }
        float res = 0;

        // Laplace expansion along row 0. Each column x gets the minor that leaves out row 0 and
        // column x.
        for (int x = 0; x < in.length; x++) {
            float temp[][] = new float[in.length - 1][in.length - 1];
            for (int i = 1; i < in.length; i++) {
                for (int j = 0; j < in.length; j++) {
                    if (j < x) {
                        temp[i - 1][j] = in[i][j];
                    } else if (j > x) {
                        temp[i - 1][j - 1] = in[i][j];
                    }
                }
            }
            // Cofactor signs alternate +, -, + along row 0. The cost grows factorially with size;
            // isRight only passes 2x2.
            res += (x % 2 == 0 ? 1.0F : -1.0F) * in[0][x] * determinant(temp);
        }
        return res;
    }

    /**
     * Calculate the direction between two Locations
     *
     * @param from is the start point
     * @param to   is the end point
     * @return the localized heading text, or "UNKNOWN"
     */
    public static String direction(LatLng from, LatLng to) {
        // The branches treat the bearing as signed degrees, with 0 as north and east positive.
        // Each of the eight 45 degree sectors is centred on its heading. Every number lands in a
        // sector, so only NaN reaches UNKNOWN.
        double directionDegree = SphericalUtil.computeHeading(from, to);
        if ((directionDegree >= 0 && directionDegree < 22.5) || (directionDegree < 0 && directionDegree >= -22.5)) {
            return BEConfig.getInstance().getContext().getResources().getString(R.string.head_north);
        } else if (directionDegree >= 22.5 && directionDegree < 67.5) {
            return BEConfig.getInstance().getContext().getResources().getString(R.string.head_north_east);
        } else if (directionDegree >= 67.5 && directionDegree < 112.5) {
            return BEConfig.getInstance().getContext().getResources().getString(R.string.head_east);
        } else if (directionDegree >= 112.5 && directionDegree < 157.5) {
            return BEConfig.getInstance().getContext().getResources().getString(R.string.head_south_east);
        } else if (directionDegree >= 157.5 || directionDegree <= -157.5) {
            return BEConfig.getInstance().getContext().getResources().getString(R.string.head_south);
        } else if (directionDegree >= -157.5 && directionDegree < -112.5) {
            return BEConfig.getInstance().getContext().getResources().getString(R.string.head_south_west);
        } else if (directionDegree >= -112.5 && directionDegree < -67.5) {
            return BEConfig.getInstance().getContext().getResources().getString(R.string.head_west);
        } else if (directionDegree >= -67.5 && directionDegree < -22.5) {
            return BEConfig.getInstance().getContext().getResources().getString(R.string.head_north_west);
        } else {
            return LocationDirection.UNKNOWN.toString();
        }
    }

    /**
     * Same sectors and bounds as direction(), but returns fixed strings instead of string
     * resources.
     */
    public static String directionArabic(LatLng from, LatLng to) {
        double directionDegree = SphericalUtil.computeHeading(from, to);
        if ((directionDegree >= 0 && directionDegree < 22.5) || (directionDegree < 0 && directionDegree >= -22.5)) {
            return "\u0627\u062a\u062c\u0647 \u0634\u0645\u0627\u0644\u0627\u064b\u064b";
        } else if (directionDegree >= 22.5 && directionDegree < 67.5) {
            return "\u0627\u062a\u062c\u0647 \u0634\u0645\u0627\u0644 \u0634\u0631\u0642";
        } else if (directionDegree >= 67.5 && directionDegree < 112.5) {
            return "\u0627\u062a\u062c\u0647 \u0634\u0631\u0642\u0627\u064b";
        } else if (directionDegree >= 112.5 && directionDegree < 157.5) {
            return "\u0627\u062a\u062c\u0647 \u062c\u0646\u0648\u0628 \u0634\u0631\u0642";
        } else if (directionDegree >= 157.5 || directionDegree <= -157.5) {
            return "\u0627\u062a\u062c\u0647 \u062c\u0646\u0648\u0628\u0627\u064b";
        } else if (directionDegree >= -157.5 && directionDegree < -112.5) {
            return "\u0627\u062a\u062c\u0647 \u062c\u0646\u0648\u0628 \u063a\u0631\u0628";
        } else if (directionDegree >= -112.5 && directionDegree < -67.5) {
            return "\u0627\u062a\u062c\u0647 \u063a\u0631\u0628\u0627\u064b";
        } else if (directionDegree >= -67.5 && directionDegree < -22.5) {
            return "\u0627\u062a\u062c\u0647 \u0634\u0645\u0627\u0644 \u063a\u0631\u0628";
        } else {
            return LocationDirection.UNKNOWN.toString();
        }
    }

    /**
     * Calculate the distance between two points
     *
     * @param lat1 the latitude of first point
     * @param lon1 the longitude of the first point
     * @param lat2 the latitude of second point
     * @param lon2 the longitude of second point
     * @return the distance between two points
     */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        // Mean Earth radius in km. The result is converted to meters below.
        double radiusOfEarth = 6371;//kilometers

        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);

        //Haversine formula
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);

        // Central angle in radians. atan2 stays defined when a is at or near 1, as for nearly
        // antipodal points.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double distance = radiusOfEarth * c * 1000; //meters

        return (Math.sqrt(Math.pow(distance, 2)));
    }

    /**
     * The Length By meters after rounding
     *
     * @param lengthByMeters to be rounded
     * @return the rounded length by km or m
     */
    public static String distanceInKmAfterRounding(Double lengthByMeters) {
        // Rounds to a multiple of 5 meters before formatting. 1237.4 becomes 1235, and
        // convertMeterToKm then picks the unit from the text "1235". A null argument fails on
        // unboxing.
        return convertMeterToKm(String.valueOf(round(lengthByMeters, 5)));
    }

    /**
     * The angle in degrees at the middle node, snapped to 90 or 180 when close to them
     *
     * @param startNode  a starting node in the poly line
     * @param middleNode the node where the angle is measured
     * @param endNode    an ending node in the poly line
     * @return the angle in degrees, or 180 if it can't be calculated
     */
    public static double getAngleBetweenTwoPoints(BENode startNode, BENode middleNode, BENode endNode) {
        // These are planar distances in degree units from the four-double overload, not meters.
        // Only their ratios matter for the angle.
        double firstTwoPointsDistance = getDistanceBetweenTwoPoints(startNode.getLatitude(), startNode.getLongitude(), middleNode.getLatitude(), middleNode.getLongitude());
        double secondTwoPointsDistance = getDistanceBetweenTwoPoints(middleNode.getLatitude(), middleNode.getLongitude(), endNode.getLatitude(), endNode.getLongitude());
        double fupl = getDistanceBetweenTwoPoints(startNode.getLatitude(), startNode.getLongitude(), endNode.getLatitude(), endNode.getLongitude());
        // Law of cosines at the middle node: acos((a² + b² - c²) / 2ab). Legs 3 and 4 with 5 from
        // start to end give acos(0) = 90. acos yields 0..180 or NaN.
        double angle = Math.acos((Math.pow(firstTwoPointsDistance, 2d) + Math.pow(secondTwoPointsDistance, 2d) - Math.pow(fupl, 2d)) / (2d * secondTwoPointsDistance * firstTwoPointsDistance)) * (180d / Math.PI);
        // Within 2 degrees of a right angle snaps to 90. 170 and above snaps to 180.
        if (angle >= 88 && angle <= 92) {
            angle = 90;
        } else if (angle >= 170 && angle <= 191) {
            angle = 180;
        } else if (angle >= 268 && angle <= 272) {
            angle = 270;
        } else if (angle >= 358 && angle <= 2) {
            angle = 360;
        }
        // NaN comes from a zero-length leg (0/0) or from rounding that pushes the cosine outside
        // [-1, 1]. Either case is treated as a straight line.
        if (Double.isNaN(angle)) {
            angle = 180;
        }
        return angle;
    }

    /**
     * The angle in degrees at the middle node
     *
     * @param startNode  a starting node in the poly line
     * @param middleNode the node where the angle is measured
     * @param endNode    an ending node in the poly line
     * @return the angle in degrees, or 180 if it can't be calculated
     */
    public static double getAngleBetweenTwoPointsWithoutRounding(BENode startNode, BENode middleNode, BENode endNode) {
        // Same law of cosines as getAngleBetweenTwoPoints, without snapping.
        double firstTwoPointsDistance = getDistanceBetweenTwoPoints(startNode.getLatitude(), startNode.getLongitude(), middleNode.getLatitude(), middleNode.getLongitude());
        double secondTwoPointsDistance = getDistanceBetweenTwoPoints(middleNode.getLatitude(), middleNode.getLongitude(), endNode.getLatitude(), endNode.getLongitude());
        double fupl = getDistanceBetweenTwoPoints(startNode.getLatitude(), startNode.getLongitude(), endNode.getLatitude(), endNode.getLongitude());
        double angle = Math.acos((Math.pow(firstTwoPointsDistance, 2d) + Math.pow(secondTwoPointsDistance, 2d) - Math.pow(fupl, 2d)) / (2d * secondTwoPointsDistance * firstTwoPointsDistance)) * (180d / Math.PI);
        if (Double.isNaN(angle)) {
            angle = 180;
        }
        return angle;
    }

    /**
     * a method to calc a ROUNDING ZOOM LEVEL for map looking
     *
     * @param bounds bounds used for map rect
     * @param width  width used to draw a map
     * @param height height used to draw a map
     * @return the best zoom level for map
     */
    public static int getBoundsZoomLevel(LatLngBounds bounds, int width, int height) {

        LatLng northeast = bounds.northeast;
        LatLng southwest = bounds.southwest;

        // latRad returns half the Mercator y, clamped to ±PI/2. Dividing the difference by PI maps
        // the vertical span to 0..1 of the world height.
        double latFraction = (latRad(northeast.latitude) - latRad(southwest.latitude)) / Math.PI;

        double lngDiff = northeast.longitude - southwest.longitude;
        // A negative difference means the bounds cross the 180th meridian. Adding 360 gives the
        // real width: 170 to -170 spans 20 degrees.
        double lngFraction = ((lngDiff < 0) ? (lngDiff + 360) : lngDiff) / 360;

        // Each axis yields the largest whole zoom at which its span fits the view.
        double latZoom = zoom(height, WORLD_PX_HEIGHT, latFraction);
        double lngZoom = zoom(width, WORLD_PX_WIDTH, lngFraction);

        // The smaller zoom decides. Latitude keeps 2 levels of margin and longitude 1.
        return (latZoom <= lngZoom) ? (int) latZoom - 2 : (int) lngZoom - 1;
    }

    /**
     * The distance between two nodes in meters
     *
     * @param startNode a starting node in the poly line
     * @param endNode   an ending node in the poly line
     * @return the distance in meters
     */
    public static double getDistanceBetweenTwoPoints(BENode startNode, BENode endNode) {

        // Haversine distance in meters, unlike the four-double overload, which works in raw
        // degrees.
        return ((MapMath.distance(startNode.getLatitude(), startNode.getLongitude(), endNode.getLatitude(), endNode.getLongitude())));
    }

    /**
     * The point lying the given offset in meters from the start node towards the end node
     *
     * @param startNode start node in the poly line
     * @param endNode   end node in the poly line
     * @param offset    the expected offset in meters
     * @return the latitude and longitude of the point
     */
    public static double[] getLineIntermediatePoint(BENode startNode, BENode endNode, int offset) {

        // Linear interpolation in lat/lng: 25 m on a 100 m leg gives fraction 0.25. Identical
        // nodes make d zero, and the coordinates come out non-finite.
        double d = getDistanceBetweenTwoPoints(startNode, endNode);

        double fraction = offset / d;

        double coordinatesArray[] = {((1 - fraction) * startNode.getLatitude() + fraction * endNode.getLatitude()),
                ((1 - fraction) * startNode.getLongitude() + fraction * endNode.getLongitude())};

        return coordinatesArray;

    }

    /**
     * The rotation angle in radians of the line between two nodes relative to the given angle
     *
     * @param startNode a starting node in the poly line
     * @param endNode   an ending node in the poly line
     * @param angle     the reference value
     * @return the rotation angle in radians
     */
    public static double getRotationAngle(BENode startNode, BENode endNode, double angle) {

        // Latitude is passed as x and longitude as y.
        double radian = getRadianBetweenTwoPoints(startNode.getLatitude(),
                startNode.getLongitude(), endNode.getLatitude(), endNode.getLongitude());

        double radian2 = getRadianBetweenTwoPoints(0, angle, 0, angle - 10);

        // getRadianBetweenTwoPoints measures from end towards start. Adding PI turns it to face
        // from start towards end.
        return (radian - radian2) + Math.PI;
    }

    /**
     * Check if P3 is Right of The poly Line
     *
     * @param start a starting location on the poly line
     * @param end   an ending location in the poly line
     * @param P3    the location to be checked if right or not
     * @return A flag to nofity the caller that the location is right to the polyLine
     */
    public static boolean isRight(BENode start, BENode end, BENode P3) {
        // Vectors from P3 to start and to end, with longitude as x and latitude as y. The
        // determinant is their cross product, and a negative value puts P3 right of start→end.
        // Collinear points give 0, which is false.
        float array[][] = {{(float) start.getLongitude() - (float) P3.getLongitude(), (float) end.getLongitude() - (float) P3.getLongitude()},
                {(float) start.getLatitude() - (float) P3.getLatitude(), (float) end.getLatitude() - (float) P3.getLatitude()}};

        return determinant(array) < 0;

    }

    /**
     * the method to return latRad used to calculate the Zoom level for map
     *
     * @param lat used to calc
     * @return the value that will be used to calc the zoom for the map
     */
    private static double latRad(double lat) {
        // ln((1+sin)/(1-sin))/2 is the Mercator y. At the poles it is infinite, so it is clamped
        // to ±PI and then halved.
        double sin = Math.sin(lat * Math.PI / 180);
        double radX2 = Math.log((1 + sin) / (1 - sin)) / 2;
        return Math.max(Math.min(radX2, Math.PI), -Math.PI) / 2;
    }

    /**
     * the method to return zoom level to apply it for map correctly,
     *
     * @param mapPx, WORLD_PX for sliced map
     * @param worldPx       WORLD_PX for full map
     * @param fraction,     used to calc
     * @return zoom based on the given Arguments
     */
    private static double zoom(int mapPx, int worldPx, double fraction) {
        // Base-2 log of the ratio of view pixels to the pixels the span needs, floored to a whole
        // zoom level.
        return Math.floor(Math.log((double) mapPx / worldPx / fraction) / LN2);
    }

    /**
     * Rounds a value to the nearest multiple of a step
     *
     * @param lat the value to be rounded
     * @param nu  the step that the value will be rounded to
     * @return the rounded value as an int
     */

    public static int round(double lat, double nu) {
        // Scale by 1/nu, round, then scale back to reach the nearest multiple of nu. 1237.4 with
        // nu 5 gives 247 / 0.2 = 1235. The final cast truncates to int.
        return (int) ((int) Math.round(lat * (1 / nu)) / (1 / nu));
    }

    /**
     * Angle in radians, (-PI, PI], of the vector from the second point to the first. The first
     * coordinate is x.
     */
    private static double getRadianBetweenTwoPoints(double x1, double y1, double x2, double y2) {

        return Math.atan2(y1 - y2, x1 - x2);
    }

    /**
     * Planar distance in the units of the inputs. With degrees, this is not meters.
     */
    public static double getDistanceBetweenTwoPoints(double x1, double y1, double x2, double y2) {

        return Math.sqrt(Math.pow((x2 - x1), 2) + Math.pow((y2 - y1), 2));
    }

    public static LatLng snapPointOnEdge(LatLng p, LatLng v, LatLng w) {
        // A zero-length edge has no direction, so p is returned before u would divide by zero.
        if (v.equals(w)) {
            return p;
        } else {
            double lat = Math.toRadians(p.latitude);
            double lng = Math.toRadians(p.longitude);
            double lat1 = Math.toRadians(v.latitude);
            double lng1 = Math.toRadians(v.longitude);
            double lat2 = Math.toRadians(w.latitude);
            double lng2 = Math.toRadians(w.longitude);
            double dlat = lat2 - lat1;
            double dlng = lng2 - lng1;
            // Projection parameter of p onto v→w, treating lat/lng as flat x/y: 0 at v, 1 at w.
            // The radian conversion scales all terms alike, so u matches the degree value.
            double u = ((lat - lat1) * dlat + (lng - lng1) * dlng) / (dlat * dlat + dlng * dlng);
            // Projections before v or past w clamp to the nearer end, so the snap stays on the
            // segment.
            if (u <= 0d) {
                return v;
            } else {
                return u >= 1d ? w : new LatLng(v.latitude + u * (w.latitude - v.latitude), v.longitude + u * (w.longitude - v.longitude));
            }
        }
    }

    public static Snap snapPoint(LatLng point, List<LatLng> polyline) {
        int n = polyline.size();
        // Fewer than two points form no edge, so the caller gets null.
        if (n <= 1) {
            return null;
        } else {
            LatLng bestSnap = null;
            double dist = 0d;
            int idx = 0;
            for (int i = 1; i < polyline.size() ; i++) {
                // The first edge seeds the best candidate.
                if (bestSnap == null) {
                    idx = i - 1;
                    bestSnap = snapPointOnEdge(point, polyline.get(idx), polyline.get(i));
                    dist = SphericalUtil.computeDistanceBetween(point, bestSnap);
                } else {
                    int jdx = i - 1;
                    LatLng trialSnap = snapPointOnEdge(point, polyline.get(jdx), polyline.get(i));
                    double trialDist = SphericalUtil.computeDistanceBetween(point, trialSnap);
                    // <= lets a later edge win ties. At a shared vertex the higher edge index is
                    // kept.
                    if (trialDist <= dist) {
                        dist = trialDist;
                        idx = jdx;
                        bestSnap = trialSnap;
                    }
                }
            }

            // idx is the first point of the matched edge, so the snap lies between polyline[idx]
            // and polyline[idx + 1].
            return new Snap(bestSnap, idx, dist);
        }
    }


    private MapMath() {}

    public enum LocationDirection {

        UNKNOWN, NORTH, NORTH_EAST, EAST, SOUTH_EAST, SOUTH, SOUTH_WEST, WEST, NORTH_WEST
    }


}
