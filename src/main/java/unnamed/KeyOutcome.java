package unnamed;

/**
 * What the key state machine did with a key: STEP hands it to the held-key path, CONSUMED took
 * it, the zoom mode was switched on or off, a zoom step was asked for, or IGNORED.
 */
public enum KeyOutcome {
    STEP,
    CONSUMED,
    ZOOM_MODE_ON,
    ZOOM_MODE_OFF,
    ZOOM_IN,
    ZOOM_OUT,
    IGNORED
}
