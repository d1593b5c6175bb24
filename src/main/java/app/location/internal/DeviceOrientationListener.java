package app.location.internal;

/**
 * Empty subclass. removeAllListeners sends its binder with operation 2.
 */
public final class DeviceOrientationListener extends zf.q0_2 {
}
