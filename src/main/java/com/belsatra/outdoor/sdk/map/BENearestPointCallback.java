/*
 * Callback receiving a nearest point, a parking point or an error code.
 */
package com.belsatra.outdoor.sdk.map;

import com.belsatra.outdoor.sdk.model.BENearestPoint;

public interface BENearestPointCallback {

  void onNearestPointFinished(BENearestPoint nearestPoint);
  void onParkingPointFinished(BENearestPoint nearestPoint);

  void onNearestPointError(BEErrorCode errorCode);
}
