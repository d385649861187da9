package unnamed;

/**
 * Outcome of an album artwork recovery: sent, failed, or skipped for the reason named.
 */
public enum RecoveryResult {
    SENT, FAILED, NOT_CONNECTED, NO_ARTWORK, SUPERSEDED
}
