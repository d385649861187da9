package unnamed;

/**
 * The outcome of one write of a multi-step setting: written (kept for rollback), already in place
 * (nothing to roll back), or refused (everything written so far is rolled back).
 */
public enum WriteResult {
    WRITTEN,
    UNCHANGED,
    REFUSED
}
