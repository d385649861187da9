package unnamed;

/**
 * Render-time scheduling state: the last 120 sender-to-output delays, the target delay taken from
 * them and the offset that walks towards it. Both start at two frame durations, held to 30..200 ms.
 */
public final class FrameScheduler {
    public final long frameDurationNanos;
    public final long[] samples = new long[120];
    public int index;
    public int count;
    public int updates;
    public long target;
    public long offset;

    public FrameScheduler(long frameDurationNanos) {
        this.frameDurationNanos = frameDurationNanos;
        long initial = Math.max(30_000_000L, Math.min(200_000_000L, frameDurationNanos * 2));
        this.target = initial;
        this.offset = initial;
    }
}
