package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/** The id stamp of one load; stampCounter hands out the stamps. */
public final class StampedId {
    public static final AtomicLong stampCounter = new AtomicLong();
    public final long stamp;

    /** Takes a stamp handed out earlier, such as a load task's id; stampCounter is not advanced. */
    public StampedId(long stamp) {
        this.stamp = stamp;
    }
}
