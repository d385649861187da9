package unnamed;

/**
 * Watches the decoder backlog. It reports a stall when the oldest waiting frame is too old or the
 * backlog is too big, or when the backlog has grown several times in a row.
 */
public final class StallWatchdog {
    private static final long MAX_AGE_NANOS = 1_500_000_000L;
    private static final int MAX_FRAMES = 12;
    private static final long MAX_BYTES = 8L * 1024 * 1024;
    private static final int GROWTH_LIMIT = 6;

    private int lastCount;
    private int growingFor;

    public final synchronized boolean isStalled(long now, long receivedNanos, int count, long totalBytes) {
        if (count >= MAX_FRAMES || totalBytes >= MAX_BYTES || now - receivedNanos >= MAX_AGE_NANOS) {
            return true;
        }
        // Counts rises of the backlog in a row; a fall starts the count again.
        if (count > lastCount) {
            growingFor++;
        } else if (count < lastCount) {
            growingFor = 0;
        }
        lastCount = count;
        return growingFor >= GROWTH_LIMIT;
    }

    public final synchronized void reset() {
        lastCount = 0;
        growingFor = 0;
    }
}
