/*
 * Holds no state or behaviour, only an empty constructor.
 */
package com.belsatra.outdoor.sdk.map.shapes;

public class BELabel {

    public BELabel() {

    }
}
