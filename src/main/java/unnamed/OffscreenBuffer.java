package unnamed;

/**
 * A pointer processor's hit paths (ConnectSocket.drainFrames): add keeps the nodes a pointer hit,
 * drain hands an event's changes to the nodes on their pointers' paths and tells whether any
 * node took part.
 */
public interface OffscreenBuffer {
    void add(long pointerId, FrameBuffer hits, boolean pressed);

    boolean drain(TaggedHolder event, boolean isInBounds);
}
