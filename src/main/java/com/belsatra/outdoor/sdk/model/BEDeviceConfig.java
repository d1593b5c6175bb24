/*
 * Plain field holder describing the device, operating system, app and SDK versions, and the radio
 * and permission state, with no behaviour of its own.
 */
package com.belsatra.outdoor.sdk.model;

import java.util.List;

/**
 * Device configuration.
 */
class BEDeviceConfig {

    public String platform;

    public String deviceName;

    public String deviceId;

    public String osName;

    public String osVersion;

    public String deviceModel;

    public String cellCarrier;

    public float signalStrength;

    public float batteryLevel;

    public String appBuildVersion;

    public String appVersion;

    public String sdkVersion;

    /**
     * An int status code whose values are not defined in this class.
     */
    public int locationStatus;

    public String bluetoothState;

    public List<String> availableNetworks;

    public List<String> locationProviders;

    /**
     * The last three flags record whether background refresh, beacons and push are in use.
     */
    public boolean backgroundRefresh;

    public boolean beacons;

    public boolean push;

    public BEDeviceConfig() {}
}
