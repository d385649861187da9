package unnamed;

/** Limits of the shared worker pool. */
public final class SchedulerLimits {
    /** The most worker threads the pool supports: 2^21 - 2. */
    public static final int MAX_POOL_SIZE = (1 << 21) - 2;

    private SchedulerLimits() {
    }
}
