/*
 * Builds one navigation step around a node of a route and classifies its turn. The three-node
 * constructor sets previous, current and next, then computes the turn angle and side, splits the
 * route into covered and remaining polylines, and builds arrow and rotation polylines, in that
 * order. The bi-directional constructor sets only current plus either next or previous, so angle
 * keeps its default 0 and the classifiers report straight. getDirection, getDirectionArabic and
 * getState apply the same angle bands. Which of previous and next is null drives isFirst, isLast
 * and the cardinal-direction leg.
 */
package com.belsatra.outdoor.sdk.model;

import com.belsatra.outdoor.sdk.R;
import com.belsatra.outdoor.sdk.config.BEConfig;
import com.belsatra.outdoor.sdk.math.MapMath;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BEStep {

    /**
     * Turn kinds returned by getState; unlike the text methods it keeps the side of a U-turn.
     */
    public enum Type {
        Left, Right, SlightRight, SlightLeft, Straight, UTurnLeft, UTurnRight
    }

    private final static String TAG = "BEStep";

    /**
     * Assigned only in init, so steps from the bi-directional constructor keep 0, which every
     * classifier maps to straight.
     */
    private double angle;
    private BENode current;
    private BENode next;
    private BENode previous;
    /**
     * The remaining route starts at the current node, and coveredPath ends at it, so the two
     * polylines join there.
     */
    private List<double[]> pathTobeCovered;
    private List<double[]> coveredPath;
    private boolean isRight;
    private String description;
    private BECurrentPosition currentPosition;
    private List<BENode> nodeList;

    /**
     * Distance passed to MapMath.getLineIntermediatePoint for the short arrow legs on each side of
     * the corner.
     */
    private static final int DISTANCE = 8;
    private boolean isWayPoint;
    private List<double[]> arrowCoordinates;
    private List<double[]> rotationCoordinates;
    private List<double[]> reverseRotationCoordinates;
    /**
     * Longer distance used for the first point of the rotation polylines.
     */
    private static final int ROTATION_DISTANCE = 60;

    /**
     * index must have a successor when isBiDirection is true and a predecessor otherwise, or
     * list.get throws. Exactly one of next and previous is set, so the step is first when
     * bi-directional and last otherwise. init is not called, so coveredPath and pathTobeCovered
     * stay null.
     */
    public BEStep(int index, List<BENode> list, boolean isBiDirection) {

        current = list.get(index);
        if (isBiDirection) {
            next = list.get(index + 1);
            arrowCoordinates = new ArrayList<>();
            arrowCoordinates.add(new double[]{current.getLatitude(), current.getLongitude()});
            // Two-point arrow from the node toward next.
            arrowCoordinates.add(MapMath.getLineIntermediatePoint(current, next, DISTANCE));

            rotationCoordinates = new ArrayList<>();
            rotationCoordinates.add(new double[]{current.getLatitude(), current.getLongitude()});
            rotationCoordinates.add(new double[]{next.getLatitude(), next.getLongitude()});
        }

        if (!isBiDirection) {
            previous = list.get(index - 1);
        }

        nodeList = list;
        currentPosition = new BECurrentPosition(current);
    }

    /**
     * currentNodeId must lie between 1 and size - 2 so both neighbours exist. nodeList is assigned
     * before init because createSteps reads it, and init must run after all three nodes are set.
     */
    public BEStep(int currentNodeId, List<BENode> list) {
        current = list.get(currentNodeId);
        previous = list.get(currentNodeId - 1);
        next = list.get(currentNodeId + 1);
        nodeList = list;
        currentPosition = new BECurrentPosition(current);
        init(currentNodeId);
        createDirectionArrows();
        createRotationCoOrdinates();
    }

    /**
     * Chevron of three points: a point DISTANCE along the leg toward previous, the corner, and a
     * point DISTANCE along the leg toward next.
     */
    private void createDirectionArrows() {
        arrowCoordinates = new ArrayList<>();
        arrowCoordinates.add(MapMath.getLineIntermediatePoint(current, previous, DISTANCE));
        arrowCoordinates.add(new double[]{current.getLatitude(), current.getLongitude()});
        arrowCoordinates.add(MapMath.getLineIntermediatePoint(current, next, DISTANCE));
    }

    /**
     * Forward polyline runs from a point ROTATION_DISTANCE toward previous, through the corner, to
     * the full next node. The reverse list swaps the roles of previous and next for travel the
     * other way.
     */
    private void createRotationCoOrdinates() {
        rotationCoordinates = new ArrayList<>();
        rotationCoordinates.add(MapMath.getLineIntermediatePoint(current, previous, ROTATION_DISTANCE));
        rotationCoordinates.add(new double[]{current.getLatitude(), current.getLongitude()});
        rotationCoordinates.add(new double[]{next.getLatitude(), next.getLongitude()});


        reverseRotationCoordinates = new ArrayList<>();
        reverseRotationCoordinates.add(MapMath.getLineIntermediatePoint(current, next, ROTATION_DISTANCE));
        reverseRotationCoordinates.add(new double[]{current.getLatitude(), current.getLongitude()});
        reverseRotationCoordinates.add(new double[]{previous.getLatitude(), previous.getLongitude()});
    }

    private void init(int currentNodeId) {
        // Unrounded angle at current between the legs to previous and next; the classifiers
        // compare it against 60, 120 and 170.
        this.angle = MapMath.getAngleBetweenTwoPointsWithoutRounding(previous, current, next);
        // Side of the turn, which splits each angle band into its left and right variants.
        this.isRight = MapMath.isRight(previous, current, next);
        description = "Follow the path for some footsteps";
        createSteps(currentNodeId);
    }

    /**
     * Example with 5 nodes and currentNodeId 2: coveredPath gets nodes 0, 1, 2 and pathTobeCovered
     * gets 2, 3, 4. The current node goes into both lists.
     */
    private void createSteps(int currentNodeId) {
        coveredPath = new ArrayList<>();
        pathTobeCovered = new ArrayList<>();
        for (int i = 0; i < nodeList.size(); i++) {

            if (i <= currentNodeId) {
                coveredPath.add(new double[]{nodeList.get(i).getLatitude(), nodeList.get(i).getLongitude()});
                if (i == currentNodeId) {
                    pathTobeCovered.add(new double[]{nodeList.get(i).getLatitude(), nodeList.get(i).getLongitude()});
                }
            }
            else {
                pathTobeCovered.add(new double[]{nodeList.get(i).getLatitude(), nodeList.get(i).getLongitude()});
            }
        }
    }

    /**
     * Without a next node, which happens only for a last step, the heading comes from the incoming
     * leg. Otherwise it comes from the outgoing leg. Every constructor sets at least one
     * neighbour.
     */
    public String getCardinalDirection() {
        if (next == null) {
            return MapMath.direction(previous.getGeo(), current.getGeo());
        }
        else {
            return MapMath.direction(current.getGeo(), next.getGeo());
        }
    }

    public String getCardinalDirectionArabic() {
        if (next == null) {
            return MapMath.directionArabic(previous.getGeo(), current.getGeo());
        }
        else {
            return MapMath.directionArabic(current.getGeo(), next.getGeo());
        }
    }

    /**
     * An angle of 170 or more, or exactly 0 (no turn computed), reads as straight, and isRight
     * picks the side. The bands meet, so the unrounded angle always falls in one: below 60 a
     * U-turn, 60 to 120 a turn, above 120 and below 170 a slight turn.
     */
    public String getDirection() {

        String result;

        // Default kept when no branch matches, for example a negative angle.
        result = BEConfig.getInstance().getContext().getResources().getString(R.string.straight);
        if (angle >= 170 || angle == 0) {
            result = BEConfig.getInstance().getContext().getResources().getString(R.string.straight);
        }
        else if (isRight && angle > 0 && angle < 60) {
            result = BEConfig.getInstance().getContext().getResources().getString(R.string.take_u_turn);
        }
        else if (isRight && angle >= 60 && angle <= 120) {
            result = BEConfig.getInstance().getContext().getResources().getString(R.string.take_right);
        }
        else if (isRight && angle > 120 && angle < 170) {
            result = BEConfig.getInstance().getContext().getResources().getString(R.string.take_slight_right);
        }
        else if (!isRight && angle > 0 && angle < 60) {
            result = BEConfig.getInstance().getContext().getResources().getString(R.string.take_u_turn);
        }
        else if (!isRight && angle >= 60 && angle <= 120) {
            result = BEConfig.getInstance().getContext().getResources().getString(R.string.take_left);
        }
        else if (!isRight && angle > 120 && angle < 170) {
            result = BEConfig.getInstance().getContext().getResources().getString(R.string.take_slight_left);
        }

        return result;
    }

    /**
     * Same bands and order as getDirection, but it returns fixed Arabic text instead of string
     * resources.
     */
    public String getDirectionArabic() {

        String result;
        result = "بشكل مستقيم";
        if (angle >= 170 || angle == 0) {
            result = "بشكل مستقيم";
        }
        else if (isRight && angle > 0 && angle < 60) {
            result = "انعطف منعطفاً";
        }
        else if (isRight && angle >= 60 && angle <= 120) {
            result = "انعطف يميناً";
        }
        else if (isRight && angle > 120 && angle < 170) {
            result = "انعطف بسيطاً يميناً";
        }
        else if (!isRight && angle > 0 && angle < 60) {
            result = "انعطف منعطفا";
        }
        else if (!isRight && angle >= 60 && angle <= 120) {
            result = "انعطف يساراً";
        }
        else if (!isRight && angle > 120 && angle < 170) {
            result = "انعطف بسيطاً يساراً";
        }

        return result;
    }

    /**
     * Same bands as getDirection; angle 40 with isRight false gives UTurnLeft.
     */
    public Type getState() {

        Type result = Type.Straight;
        if (angle >= 170 || angle == 0) {
            result = Type.Straight;
        }
        else if (isRight && angle > 0 && angle < 60) {
            result = Type.UTurnRight;
        }
        else if (isRight && angle >= 60 && angle <= 120) {
            result = Type.Right;
        }
        else if (isRight && angle > 120 && angle < 170) {
            result = Type.SlightRight;
        }
        else if (!isRight && angle > 0 && angle < 60) {
            result = Type.UTurnLeft;
        }
        else if (!isRight && angle >= 60 && angle <= 120) {
            result = Type.Left;
        }
        else if (!isRight && angle > 120 && angle < 170) {
            result = Type.SlightLeft;
        }

        return result;
    }

    /**
     * Returns a name only when the node carries a point and setWayPoint(true) was called;
     * otherwise null.
     */
    public String getWayPointDescription() {
        if (current.getPoint() != null) {
            if (isWayPoint()) {
                return current.getPoint().getName();
            }
        }
        return null;
    }

    public double getAngle() {
        return angle;
    }

    public List<double[]> getArrowCoordinates() {
        return arrowCoordinates;
    }

    /**
     * Builds a new LatLng on each call from the node's coordinates.
     */
    public LatLng getCurrentLocation() {
        return new LatLng(current.getLatitude(), current.getLongitude());
    }

    public BENode getCurrentNode() {
        return current;
    }

    public double[] getCurrentPoint() {
        return new double[]{current.getLatitude(), current.getLongitude()};
    }

    public BECurrentPosition getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Never returns null; steps from the bi-directional constructor, which leave description
     * unset, give an empty string.
     */
    public String getDescription() {
        return description == null ? "" : description;
    }

    public BENode getNextStep() {
        return next;
    }

    public boolean isFirst() {
        return previous == null;
    }

    /**
     * True only for steps from the three-node constructor, the only one that sets both neighbours.
     */
    public boolean isIntermediate() {
        return next != null && previous != null;
    }

    public boolean isLast() {
        return next == null;
    }

    public boolean isWayPoint() {
        return isWayPoint;
    }

    public void setWayPoint(boolean wayPoint) {
        isWayPoint = wayPoint;
    }
}
