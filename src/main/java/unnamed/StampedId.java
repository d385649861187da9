package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class StampedId {
    public static final AtomicLong stampCounter = new AtomicLong();
    public final long stamp;

    public StampedId(StampSource source) {
        // Copies the stamp from the source. stampCounter is neither read nor advanced here.
        this.stamp = source.stamp;
    }
}
