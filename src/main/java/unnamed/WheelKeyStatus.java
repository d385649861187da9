package unnamed;

/**
 * The state of the wheel key accessibility service: on, just enabled and starting, off, or off
 * with no local ADB to turn it on.
 */
public enum WheelKeyStatus {
    READY,
    STARTING,
    SERVICE_OFF,
    NO_ADB
}
