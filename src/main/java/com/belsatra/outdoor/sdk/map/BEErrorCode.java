/*
 * Error categories passed to the graph, map and nearest-point callbacks.
 */
package com.belsatra.outdoor.sdk.map;

public enum BEErrorCode {
  UNAUTHORIZED,
  INVALID_LICENSE_KEY,
  NETWORK_ERROR,
  NOT_AUTHENTICATED,
  GRAPH_ERROR,
  MAP_ERROR,
  UNKNOWN
}
