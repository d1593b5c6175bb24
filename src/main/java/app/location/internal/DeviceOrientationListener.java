/*
 * Concrete final subclass of DeviceOrientationListenerStub that adds no members of its own.
 */
package app.location.internal;

import location.internal.DeviceOrientationListenerStub;

public final class DeviceOrientationListener extends DeviceOrientationListenerStub {
}
