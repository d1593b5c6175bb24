/*
 * Listener told when graph loading finishes or fails with an error code.
 */
package com.belsatra.outdoor.sdk.map;

public interface BEGraphCallback {
  void onGraphLoadFinished();
  void onGraphError(BEErrorCode errorCode);
}
