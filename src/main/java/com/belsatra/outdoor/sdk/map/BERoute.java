/*
 * Turns an ordered node list into navigation steps and keeps a cursor over them. processRoute must
 * run before getSteps or iterateStep, since the step list is null until then. Steps are made for
 * the first and last nodes, for each inner node whose angle to its neighbours is not exactly 180
 * or that reports isNotTurn, and for each matched waypoint, which is flagged as such.
 */
package com.belsatra.outdoor.sdk.map;

import com.belsatra.outdoor.sdk.math.MapMath;
import com.belsatra.outdoor.sdk.model.BENode;
import com.belsatra.outdoor.sdk.model.BEStep;

import java.util.ArrayList;
import java.util.List;

public class BERoute {

  private static final String TAG = "BERoute";
  private static final int DISTANCE = 30;
  private int currentStepPosition = 0;
  private List<BENode> beNodeList;
  private List<BEStep> beSteps;
  private BERouteRequest routeRequest;


  public BERoute(List<BENode> beNodeList, BERouteRequest routeRequest) {
    this.beNodeList = beNodeList;
    this.routeRequest = routeRequest;
  }

  private void populateDeviations() {
    beSteps = new ArrayList<>();
    int waypointIndex = 0;
    for (int currentNodeIndex = 0; currentNodeIndex < beNodeList.size(); currentNodeIndex++) {
      BEStep beStep = null;
      if (currentNodeIndex == 0 || currentNodeIndex == beNodeList.size() - 1) {
        beStep = new BEStep(currentNodeIndex, beNodeList, currentNodeIndex == 0);
      } else {
        double angle = MapMath.getAngleBetweenTwoPoints(beNodeList.get(currentNodeIndex - 1),
                beNodeList.get(currentNodeIndex), beNodeList.get(currentNodeIndex + 1));
        if (angle != 180 || beNodeList.get(currentNodeIndex).isNotTurn()) {
          beStep = new BEStep(currentNodeIndex, beNodeList);
        }
      }
      // Only the next pending waypoint is compared, so waypoints must occur in route order; a
      // waypoint that is never matched blocks all later ones.
      if (routeRequest.getWayPoints() != null && waypointIndex < routeRequest.getWayPoints().size()) {
        BENode beNode = routeRequest.getWayPoint(waypointIndex);
        if (beNodeList.get(currentNodeIndex).equals(beNode)) {
          if (beStep == null) {
            beStep = new BEStep(currentNodeIndex, beNodeList);
          }
          beStep.setWayPoint(true);
          waypointIndex++;
        }
      }
      // Adding node as BEStep
      if (beStep != null) {
        beSteps.add(beStep);
      }
    }
  }


  /**
   * Modify Step position up and down
   *
   * @param isIncrementing boolean specify inc or dec of steps
   */
  public void iterateStep(boolean isIncrementing) {
    // The inner checks clamp the position to 0..size-1. With 4 steps at position 3, incrementing
    // leaves it at 3; decrementing from 0 leaves it at 0.
    if (currentStepPosition < beSteps.size() - 1 || currentStepPosition > 0) {
      if (isIncrementing) {
        if (currentStepPosition < beSteps.size() - 1) {
          currentStepPosition++;
        }
      } else {
        if (currentStepPosition > 0) {
          currentStepPosition--;
        }
      }
    }
  }

  /**
   * Builds the route steps when the route has at least two nodes.
   */
  public void processRoute() {
    if (beNodeList.size() >= 2) {
      populateDeviations();
    }
  }

  /**
   * @return Return current step position
   */
  public int getCurrentPosition() {
    return currentStepPosition;
  }

  /**
   * There is no range check, so callers must keep the position within the step list.
   */
  public void setCurrentStepPosition(int currentStepPosition) {
    this.currentStepPosition = currentStepPosition;
  }

  public List<BENode> getNodes() {
    return beNodeList;
  }

  public List<BEStep> getSteps() {
    return beSteps;
  }
}
