package unnamed;

/**
 * State field of a "DIPLAY_HOTSPOT_JOIN_V1" status line, matched by name.
 */
public enum HotspotJoinState {
    UNKNOWN,
    READY,
    APPLIED,
    FAILED;

    public static final EntryList entries = new EntryList(values());
}
