package unnamed;

/**
 * What becomes of a key event: passed on to the system, or consumed.
 */
public enum KeyResult {
    PASS, CONSUME
}
