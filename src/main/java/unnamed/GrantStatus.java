package unnamed;

/**
 * Outcome of the USB grant tool, printed by name in its result line.
 */
public enum GrantStatus {
    GRANTED, DENIED, NO_DEVICE, UNSUPPORTED, ERROR
}
