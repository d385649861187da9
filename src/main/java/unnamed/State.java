package unnamed;

/**
 * Probe states of the transport; the recovery code only reads PROBING_1 into an unused local.
 */
public enum State {
    PROBING_1
}
