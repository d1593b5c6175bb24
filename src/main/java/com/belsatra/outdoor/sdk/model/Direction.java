/*
 * Turn sides together with route traversal modes.
 */
package com.belsatra.outdoor.sdk.model;

public enum Direction {
    Left,
    Right,
    SlightRight,
    SlightLeft,
    BiDirection,
    StartToEnd,
    EndToStart
}
