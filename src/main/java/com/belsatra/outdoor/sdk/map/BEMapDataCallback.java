/*
 * Listener receiving loaded map data as a string, or an error code.
 */
package com.belsatra.outdoor.sdk.map;

public interface BEMapDataCallback {

  void onMapLoadFinished(String data);

  void onMapError(BEErrorCode errorCode);
}
