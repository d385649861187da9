package unnamed;

/** The state of a journal record. */
public enum Phase {
    PREPARED,
    PENDING,
    APPLIED,
    RESTORED
}
