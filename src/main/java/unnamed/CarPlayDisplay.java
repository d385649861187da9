package unnamed;

/**
 * The security of the car's hotspot for CarPlay, stored by name under "manual_hotspot_security":
 * none, WPA2, WPA2/WPA3 transition, or WPA3 only. The first secured one is the default.
 */
public enum CarPlayDisplay {
    OPEN,
    WPA2,
    WPA3_TRANSITION,
    WPA3
}
