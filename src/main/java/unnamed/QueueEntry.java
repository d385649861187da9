package unnamed;

/** A look at the decoder queue: its size and the receive time of the frame at its head. */
public final class QueueEntry {
    public final int size;
    /** receivedNanos of the head frame, or null when the head is not a frame. */
    public final Number timestamp;

    public QueueEntry(int size, Number timestamp) {
        this.size = size;
        this.timestamp = timestamp;
    }
}
