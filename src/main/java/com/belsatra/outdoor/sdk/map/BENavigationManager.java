/*
 * Tracks progress along a computed route on a Google map. The constructor splits the route nodes
 * into chunks, each held as a BEPolyLine that maps its vertex indices to steps. A chunk is cut
 * once its length passes 200 m, at waypoints and at the last step. Each updateRoute call snaps the
 * new position to the best nearby chunk, marks chunks covered when their end is reached, moves the
 * marker and redraws the covered part in gray. It then reports the next step to DirectionAssist
 * and turns the camera along the current segment. The snapped point, current chunk and covered
 * line persist between calls.
 */
package com.belsatra.outdoor.sdk.map;

import android.graphics.Color;
import android.util.Log;

import com.belsatra.outdoor.sdk.map.shapes.BELine;
import com.belsatra.outdoor.sdk.math.MapMath;
import com.belsatra.outdoor.sdk.math.Snap;
import com.belsatra.outdoor.sdk.model.BECurrentLocation;
import com.belsatra.outdoor.sdk.model.BENode;
import com.belsatra.outdoor.sdk.model.BEStep;
import com.belsatra.outdoor.sdk.utils.Constants;
import com.belsatra.outdoor.sdk.utils.MarkerUtils;
import com.belsatra.outdoor.sdk.widget.BEDirectionAssistView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BENavigationManager {

  private static final String TAG = "BENavigationManager";
  /**
   * Metres: a chunk is a snapping candidate only if the position lies within 20 m of its path.
   */
  public static final int DISTANCE_THRESHOLD = 20;
  public static final int POINT_REACHING_THRESHOLD = 40;
  /**
   * Process codes passed to DirectionAssist.onStepChange; updateDirectionAssist sends DEFAULT,
   * REACHED_DESTINATION and REACHED_WAYPOINT.
   */
  public static final int DEFAULT = 194;
  public static final int REACHED_DESTINATION = 190;
  public static final int REACHING_DESTINATION = 191;
  public static final int REACHED_WAYPOINT = 192;
  public static final int REACHING_WAYPOINT = 193;
  /**
   * Metres: a snapped point this close to a chunk's last vertex marks the chunk covered, and this
   * close to the next step counts as reaching that step.
   */
  public static final int POLYLINE_COVERED_THRESHOLD = 5;
  private LatLng previousLatLng;

  private List<BEPolyLine> mPolyLineList = new ArrayList<>();
  private List<BEStep> mBESteps;
  private BECurrentLocation previousLocation;
  private DirectionAssist mDirectionAssist;
  private BEDirectionAssistView dav;
  private BELine coveredLine;
  private BEPolyLine currentPolyLine;
  private LatLng snappedPoint;
  private int currentPolyLineIndex;
  private float rotationAngle;

  public BENavigationManager(List<BENode> nodes, List<BEStep> BESteps, DirectionAssist directionAssist, BEDirectionAssistView dav) {
    mBESteps = BESteps;
    createChunks(nodes, this.mBESteps);
    mDirectionAssist = directionAssist;
    this.dav = dav;
  }

  /**
   * Walks the nodes while tracking the next unmatched step; when a node is that step's node, the
   * step is stored under the node's index within the current chunk. Example: nodes 0-4 with steps
   * at 0, 2 (a waypoint) and 4 give chunk 0 = nodes 0-2 with keys {0,2} and chunk 1 = nodes 2-4
   * with keys {0,2}. Steps must be non-empty and in node order.
   */
  private void createChunks(List<BENode> nodes, List<BEStep> steps) {
    List<LatLng> mLatLngList = new ArrayList<>();
    List<BENode> mNodeList = new ArrayList<>();
    HashMap<Integer, BEStep> mBESteps = new HashMap<>();
    int stepPosition = 0;
    int polylineStepPosition = 0;
    // Toggles so a waypoint closes a chunk once, then lets the same node pass when it is
    // reprocessed as the first node of the next chunk.
    boolean isWayPoint = false;

    int i = 0;
    while (i < nodes.size()) {
      mNodeList.add(nodes.get(i));
      mLatLngList.add(new LatLng(nodes.get(i).getLatitude(), nodes.get(i).getLongitude()));
      // Chunk length so far in metres; a one-node chunk has length 0, so a reprocessed closing
      // node never closes a chunk again by distance.
      double distance = SphericalUtil.computeLength(mLatLngList);
      if (nodes.get(i).getId() == steps.get(stepPosition).getCurrentNode().getId()) {
        mBESteps.put(polylineStepPosition, steps.get(stepPosition));
        if (steps.get(stepPosition).isWayPoint() && !isWayPoint) {
          isWayPoint = true;
        } else {
          isWayPoint = false;
        }
        if (distance > 200 || isWayPoint || stepPosition == steps.size() - 1) {
          List<BENode> polyLine1 = new ArrayList<>(mNodeList);
          HashMap<Integer, BEStep> hashMap = new HashMap<>(mBESteps);
          mPolyLineList.add(new BEPolyLine(mPolyLineList.size(), polyLine1, hashMap));
          mLatLngList.clear();
          mNodeList.clear();
          mBESteps.clear();
          polylineStepPosition = 0;
          // After the last step the loop stops, so any nodes beyond it belong to no chunk.
          if (stepPosition == steps.size() - 1) {
            break;
          }
          // The node that closed this chunk is processed again as the start of the next one
          continue;
        }
        stepPosition++;
      }
      // Counts vertices in the current chunk and is reset to 0 when a chunk closes, so step keys
      // are chunk-local vertex indices.
      polylineStepPosition++;
      i++;
    }
  }

  /**
   * currentStep is the next step ahead of the snapped point, and distance is measured to it.
   * Within 5 m of a final step (one with no next step) it reports REACHED_DESTINATION. A parking
   * route ending on a node without a point uses the parking location text; otherwise the point
   * name is used. A non-parking final node without a point produces no callback at all. Within 5 m
   * of a waypoint it reports REACHED_WAYPOINT; otherwise it reports DEFAULT plus the remaining
   * distance.
   */
  private void updateDirectionAssist(BEStep currentStep, BEStep previousStep, LatLng mLatLng) {
    double distance = SphericalUtil.computeDistanceBetween(mLatLng, currentStep.getCurrentLocation());
    if (distance <= POLYLINE_COVERED_THRESHOLD && currentStep.getNextStep() == null) {
      // steps based on line if currentNode is point==null means its pathway
      if (Constants.isParkingLocation){
        if (currentStep.getCurrentNode().getPoint() == null) {
          mDirectionAssist.onStepChange(currentStep, REACHED_DESTINATION, Constants.parkingLocation, false);
        } else{
          mDirectionAssist.onStepChange(currentStep, REACHED_DESTINATION, currentStep.getCurrentNode()
                  .getPoint().getName(), false);
        }
      } else{
        if (currentStep.getCurrentNode().getPoint() != null) {
          mDirectionAssist.onStepChange(currentStep, REACHED_DESTINATION, currentStep.getCurrentNode()
                  .getPoint().getName(), false);
        }
      }
    } else if (distance <= POLYLINE_COVERED_THRESHOLD && currentStep.isWayPoint()) {
      mDirectionAssist.onStepChange(currentStep, REACHED_WAYPOINT, currentStep.getWayPointDescription(), true);
    } else {
      // The previous step's cardinal direction is passed only right after the start or a waypoint;
      // other DEFAULT updates carry null.
      if (previousStep != null && (previousStep.isFirst() || previousStep.isWayPoint())) {
        mDirectionAssist.onStepChange(currentStep, DEFAULT, previousStep.getCardinalDirection(), currentStep.isWayPoint());
      } else {
        mDirectionAssist.onStepChange(currentStep, DEFAULT, null, currentStep.isWayPoint());
      }
      mDirectionAssist.updateDistance(distance);
    }
  }

  /**
   * Builds the gray covered line from every chunk before the current one in full, plus the current
   * chunk's vertices 0..stepIndex ending at the snapped point; later chunks are left out. Example:
   * current chunk 2 and stepIndex 3 give chunks 0 and 1 whole, then chunk 2's vertices 0-3 and the
   * snapped point. The line follows the current index, not the covered flags, so snapping back to
   * an earlier chunk shortens it.
   */
  private void drawRoute(GoogleMap googleMap, int stepIndex) {
    List<LatLng> coveredLatLngList = new ArrayList<>();
    for (int i = 0; i < mPolyLineList.size(); i++) {
      if (i < currentPolyLineIndex) {
        coveredLatLngList.addAll(mPolyLineList.get(i).drawRoute());
      } else if (i == currentPolyLineIndex) {
        coveredLatLngList.addAll(mPolyLineList.get(i).drawRoute(stepIndex, snappedPoint));
      }
    }
    // The previous covered line is removed before drawing, so only one exists on the map.
    if (coveredLine != null) {
      coveredLine.clearPolyLine();
    }
    if (!coveredLatLngList.isEmpty()) {
      coveredLine = new BELine.Builder()
              .setLinePoints(coveredLatLngList)
              .setLineZIndex(5f)
              .setLineWidth(18f)
              .setLineColor(Color.GRAY)
              .build();
      coveredLine.drawStepsOnMap(googleMap);
    }
  }

  /**
   * Uses rhumb-line segments (geodesic false) with a tolerance of DISTANCE_THRESHOLD metres; the
   * result keeps chunk order.
   */
  private List<BEPolyLine> findCloserPolyLines(LatLng newLatLng) {
    List<BEPolyLine> closerPolyLines = new ArrayList<>();
    for (BEPolyLine mPolyLine : mPolyLineList) {
      if (PolyUtil.isLocationOnPath(newLatLng, mPolyLine.getCoordinatePath(), false, DISTANCE_THRESHOLD)) {
        closerPolyLines.add(mPolyLine);
      }
    }
    return closerPolyLines;
  }

  /**
   * Prefers candidates not yet covered and falls back to all candidates when every one is covered.
   * Among them it picks the smallest snap distance, with the earlier chunk winning ties. It
   * returns null when no chunk is in range and records the winning chunk on the snap.
   */
  private Snap setCloserPolyLine(LatLng newLatLng, List<BEPolyLine> closerPolyLines) {
    List<BEPolyLine> tempPolyLines = new ArrayList<>();
    for (BEPolyLine temp : closerPolyLines) {
      if (!temp.isCovered()) {
        tempPolyLines.add(temp);
      }
    }
    Snap closestSnap = null;
    BEPolyLine closerPolyLine = null;
    double closestDistance = 0;
    List<BEPolyLine> tempClosePolyLines;
    if (!tempPolyLines.isEmpty()) {
      tempClosePolyLines = tempPolyLines;
    } else {
      tempClosePolyLines = closerPolyLines;
    }
    for (BEPolyLine mPolyLine : tempClosePolyLines) {
      Snap snap = MapMath.snapPoint(newLatLng, mPolyLine.getCoordinatePath());
      if (closestSnap == null) {
        closestDistance = snap.getDistance();
        closestSnap = snap;
        closerPolyLine = mPolyLine;
      } else if (closestDistance > snap.getDistance()) {
        closestDistance = snap.getDistance();
        closestSnap = snap;
        closerPolyLine = mPolyLine;
      }
    }
    if (closestSnap != null) {
      closestSnap.setBePolyLine(closerPolyLine);
    }
    return closestSnap;
  }

  /**
   * Removes only the gray covered line; the chunks and the progress through them are kept.
   */
  public void clearRoute() {
    if (coveredLine != null) {
      coveredLine.clearPolyLine();
    }
  }

  /**
   * Runs once per location fix. When no chunk lies within 20 m, only a log line is written, and
   * the marker, camera and covered line stay as they were.
   */
  public void updateRoute(LatLng newLatLng, GoogleMap googleMap, Marker marker, float rotation) {
    Snap snap = setCloserPolyLine(newLatLng, findCloserPolyLines(newLatLng));
    if (snap != null) {
      dav.visible();
      currentPolyLine = snap.getBePolyLine();
      snappedPoint = snap.getLatLng();
      // A chunk's index equals its list position, because createChunks assigns
      // mPolyLineList.size() when adding each chunk.
      currentPolyLineIndex = currentPolyLine.getPolyLineIndex();


      // The chunk is covered once the snapped point is within 5 m of its last vertex, so the next
      // fix prefers the following chunk, which shares that vertex.
      if (currentPolyLine.getLastCoordinate() != null && SphericalUtil.computeDistanceBetween(currentPolyLine.getLastCoordinate(), snappedPoint) < POLYLINE_COVERED_THRESHOLD) {
        mPolyLineList.get(currentPolyLineIndex).setCovered(true);
        currentPolyLine.setCovered(true);
      }
      // The marker uses the caller's rotation, while the camera bearing comes from the path
      // segment computed below.
      MarkerUtils.animateMarker(marker, snappedPoint, rotation);
      drawRoute(googleMap, snap.getIndex());
      // Must follow the assignments above: the step lookups read currentPolyLine, and
      // getRotationAngle reads snappedPoint and currentPolyLine.
      updateDirectionAssist(getNextStep(snap.getIndex()), getPreviousStep(snap.getIndex()), snappedPoint);
      getRotationAngle(snap.getIndex());
      CameraPosition position = new CameraPosition.Builder()
              .target(snappedPoint)
              .zoom(20f)
              .tilt(50f)
              .bearing(rotationAngle)
              .build();

      googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
    } else {
      Log.e("Null", "null");
    }

  }

  /**
   * Sets rotationAngle to the heading of a path segment chosen by exact coordinate equality. If
   * the snapped point is exactly vertex snappedIndex+1, the segment after that vertex is used;
   * otherwise the segment from snappedIndex to snappedIndex+1 is used. Example: a point inside
   * segment 2-3 gives heading 2→3, and a point equal to vertex 3 gives 3→4. A point exactly on the
   * last vertex takes the heading between the chunk's first two vertices. That case is tested
   * first, which keeps snappedIndex+2 in range in the second case.
   */
  private void getRotationAngle(int snappedIndex) {
    if (snappedPoint.latitude == currentPolyLine.getCoordinatePath().get(currentPolyLine.getCoordinatePath().size() - 1).latitude
            && snappedPoint.longitude == currentPolyLine.getCoordinatePath().get(currentPolyLine.getCoordinatePath().size() - 1).longitude) {
      rotationAngle = (float) SphericalUtil.computeHeading(mPolyLineList.get(currentPolyLineIndex).getCoordinatePath().get(0),
              mPolyLineList.get(currentPolyLineIndex).getCoordinatePath().get(1));
    } else if (snappedPoint.latitude == currentPolyLine.getCoordinatePath().get(snappedIndex + 1).latitude
            && snappedPoint.longitude == currentPolyLine.getCoordinatePath().get(snappedIndex + 1).longitude) {
      rotationAngle = (float) SphericalUtil.computeHeading(currentPolyLine.getCoordinatePath().get(snappedIndex + 1),
              currentPolyLine.getCoordinatePath().get(snappedIndex + 2));
    } else {
      rotationAngle = (float) SphericalUtil.computeHeading(currentPolyLine.getCoordinatePath().get(snappedIndex),
              currentPolyLine.getCoordinatePath().get(snappedIndex + 1));
    }

  }


  /**
   * Both step lookups return null until updateRoute has set a current chunk.
   */
  private BEStep getPreviousStep(int index) {
    BEStep previousStep = null;
    if (currentPolyLine != null) {
      previousStep = currentPolyLine.getPreviousStep(index);
    }
    return previousStep;
  }

  private BEStep getNextStep(int index) {
    BEStep nextStep = null;
    if (currentPolyLine != null) {
      nextStep = currentPolyLine.getNextStep(index);
    }
    return nextStep;
  }

  public LatLng getSnappedPoint() {
    return snappedPoint;
  }

  /**
   * Implemented by the host UI. It receives a process code with its attribute text (parking
   * location, point name, waypoint description or cardinal direction), and separately the
   * remaining distance in metres.
   */
  public interface DirectionAssist {
    void onStepChange(BEStep currentStep, int process, String processAttribute, boolean isWayPoint);

    void updateDistance(double distance);
  }
}
