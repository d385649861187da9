package unnamed;

/** How one transfer on a link ended: with data, with an error, with no data in time, or at end of stream. */
public enum TransferResult {
    COMPLETED,
    FAILED,
    TIMED_OUT,
    ENDED
}
