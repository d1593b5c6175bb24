/*
 * One route chunk: its nodes, their coordinates, and the steps keyed by vertex index within the
 * chunk. The navigation manager snaps positions onto getCoordinatePath, draws from drawRoute, and
 * asks for the steps around a snapped vertex index through getNextStep and getPreviousStep. The
 * manager sets the covered flag once the chunk's end is reached, which steers later snapping away
 * from it.
 */
package com.belsatra.outdoor.sdk.map;

import android.util.Log;

import com.belsatra.outdoor.sdk.model.BENode;
import com.belsatra.outdoor.sdk.model.BEStep;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BEPolyLine {
  private boolean isCovered = false;
  /**
   * Built once in the constructor with one coordinate per node, in the same order, so node and
   * vertex indices match.
   */
  private List<LatLng> mLatLngList = new ArrayList<>();
  private HashMap<Integer, BEStep> mBESteps;
  private List<BENode> mBENodes;
  private int polyLineIndex;

  public BEPolyLine(int polyIndex, List<BENode> beNodeList, HashMap<Integer, BEStep> beSteps) {
    this.polyLineIndex = polyIndex;
    this.mBENodes = beNodeList;
    this.mBESteps = beSteps;
    createLatLngList();
  }

  private void createLatLngList() {
    for (int i = 0; i < mBENodes.size(); i++) {
      mLatLngList.add(new LatLng(mBENodes.get(i).getLatitude(), mBENodes.get(i).getLongitude()));
    }
  }

  /**
   * Returns the internal list itself, so callers must copy it before changing it.
   */
  public List<LatLng> drawRoute() {
    return mLatLngList;
  }

  /**
   * Returns the step keyed exactly at index, or oldStep when none is stored there.
   */
  public BEStep getEdgeStep(int index, BEStep oldStep) {
    BEStep mainStep = oldStep;
    for (HashMap.Entry<Integer, BEStep> it :
            mBESteps.entrySet()) {
      if (it.getKey() == index) {
        mainStep = it.getValue();
      }
    }
    return mainStep;
  }

  public LatLng getLastCoordinate() {
    if (mLatLngList != null && mLatLngList.size() > 0) {
      return mLatLngList.get(mLatLngList.size() - 1);
    } else {
      return null;
    }
  }

  /**
   * Takes the first key above currentIndex in sorted order; when none exists it falls back to key
   * 0, which yields null if no step is stored there. Example: with keys {0,3,7}, index 3 gives
   * step 7 and index 7 gives step 0.
   */
  public BEStep getNextStep(int currentIndex) {
    BEStep step;
    List<Integer> secondKeys = new ArrayList<>(mBESteps.keySet());
    Collections.sort(secondKeys);
    int nextStepNodeIndex = 0;

    for ( Integer key : secondKeys){
      if ( key <= currentIndex ){
        continue;
      } else {
        nextStepNodeIndex = key;
        break;
      }
    }
    step = mBESteps.get(nextStepNodeIndex);
    return step;
  }

  /**
   * True only when the first step key after currentIndex is the chunk's last vertex. Example: with
   * 8 vertices and keys {0,3,7}, index 3 gives true and index 1 gives false. With no later key the
   * result is false unless the chunk has a single vertex.
   */
  public boolean isNextStepLast(int currentIndex) {
    boolean isLast = true;
    int index = currentIndex;
    int nextStepNodeIndex = 0;

    for (int i = 1; index + i < mLatLngList.size(); i++) {
      if (!mBESteps.containsKey(index + i)) {
        continue;
      } else {
        nextStepNodeIndex = index + i;
        break;
      }
    }
    if (nextStepNodeIndex != mLatLngList.size() - 1) {
      isLast = false;
    }
    return isLast;
  }

  /**
   * Returns the first step after currentIndex, or the step at currentIndex itself (possibly null)
   * when none follows.
   */
  public BEStep getNextStepByIndex(int currentIndex, BEStep oldStep) {
    BEStep step;
    int index = currentIndex;
    boolean isOk = true;
    int nextStepNodeIndex = 0;

    for (int i = 1; index + i < mLatLngList.size(); i++) {
      if (!mBESteps.containsKey(index + i)) {
        continue;
      } else {
        nextStepNodeIndex = index + i;
        isOk = false;
        break;
      }
    }
    if (isOk) {
      step = mBESteps.get(currentIndex);
    } else {
      step = mBESteps.get(nextStepNodeIndex);
    }
    return step;
  }

  public List<BENode> getNodeList() {
    return mBENodes;
  }


  /**
   * Returns the covered part of this chunk: vertices 0..index followed by the snapped point. index
   * must be below the vertex count, or subList throws.
   */
  public List<LatLng> drawRoute(int index, LatLng snappedPoint) {
    List<LatLng> tempList = new ArrayList<>(mLatLngList.subList(0, index + 1));
    tempList.add(snappedPoint);
    return tempList;
  }

  /**
   * Finds the stored step whose current node has the id of step's next step, and returns step
   * itself when there is none; step.getNextStep() must be non-null.
   */
  public BEStep getNextStep(BEStep step) {
    BEStep nextStep = null;
    for (Map.Entry<Integer, BEStep> it :
            mBESteps.entrySet()) {
      if (step.getNextStep().getId() == it.getValue().getCurrentNode().getId()) {
        nextStep = it.getValue();
        break;
      }
    }
    if (nextStep != null) {
      Log.e("Process", "NextStep" + nextStep.getDirection());
      return nextStep;
    } else {
      Log.e("Process", "Current" + step.getDirection());
      return step;
    }
  }

  public List<LatLng> getCoordinatePath() {
    return mLatLngList;
  }

  public int getPolyLineIndex() {
    return polyLineIndex;
  }

  /**
   * Takes the largest key at or below currentStepIndex, or key 0 when none. Example: with keys
   * {0,3,7}, index 5 gives step 3.
   */
  public BEStep getPreviousStep(int currentStepIndex) {
    List<Integer> secondKeys = new ArrayList<>(mBESteps.keySet());
    Collections.sort(secondKeys);
    int previousStepNodeIndex = 0;
    BEStep step;
    for (Integer key : secondKeys) {
      if (key <= currentStepIndex) {
        previousStepNodeIndex = key;
      }
    }
    step = mBESteps.get(previousStepNodeIndex);
    return step;
  }

  public boolean isEdgeStep(int index) {
    return mBESteps.containsKey(index);
  }

  public boolean isCovered() {
    return isCovered;
  }

  public void setCovered(boolean covered) {
    this.isCovered = covered;
  }
}
