package unnamed;

/**
 * Count of playback retries in progress, guarded by lock. While it is above zero no deadline is
 * set for segment reads.
 */
public final class RetryCounters {
    public static final Object lock = new Object();
    public static int activeCount;
}
