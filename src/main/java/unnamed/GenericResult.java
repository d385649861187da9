package unnamed;

/**
 * Outcome of a USB read: whether it was accepted, the size first asked for, and the smaller size
 * that was tried last (null when no retry was made).
 */
public final class GenericResult {
    public final boolean accepted;
    public final int requestedSize;
    public final Integer retrySize;

    public GenericResult(boolean accepted, int requestedSize, Integer retrySize) {
        this.accepted = accepted;
        this.requestedSize = requestedSize;
        this.retrySize = retrySize;
    }
}
