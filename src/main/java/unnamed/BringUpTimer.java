package unnamed;

/**
 * Deadline tracker for the wireless iAP2 control bring-up. Works out how long
 * the caller should wait before its next poll and reports when time is up.
 */
public final class BringUpTimer {
    /**
     * The absolute deadline in clock nanoseconds, or {@link Long#MAX_VALUE}
     * when there is none.
     */
    public final long deadline;

    /**
     * The clock used for checking the deadline each time {@link #pollDelay} is called.
     */
    public final ValueProvider3 clock;

    /**
     * Set once the deadline has passed while the check still succeeded.
     * When set, the deadline is ignored.
     */
    public boolean tripped;

    /**
     * Creates a timer with the given overall deadline from right now.
     * <p>
     * Uses {@link NanoClock#INSTANCE} unconditionally.
     */
    public BringUpTimer(long timeoutMillis) {
        ValueProvider3 localClock = NanoClock.INSTANCE;
        long deadline_ = Long.MAX_VALUE;
        // A timeout of Long.MAX_VALUE means no deadline, and the clock is never read.
        if (timeoutMillis != Long.MAX_VALUE) {
            long nowNanos = ((Number) localClock.provide()).longValue();
            long timeoutNanos = timeoutMillis * 1000000L;
            // Guards the addition. If now plus the timeout would pass Long.MAX_VALUE, the deadline
            // stays at Long.MAX_VALUE, meaning none.
            if (nowNanos <= Long.MAX_VALUE - timeoutNanos) {
                deadline_ = nowNanos + timeoutNanos;
            }
        }
        this.clock = localClock;
        this.deadline = deadline_;
    }

    /**
     * Returns the number of milliseconds to wait before the next poll, at most 300000.
     * <p>
     * Once the deadline has passed (or the timer has tripped), {@code dieAttach} is
     * evaluated: when it yields false, 0 is returned to signal a timeout; otherwise the
     * timer trips and the full interval is returned.
     */
    public final long pollDelay(ValueProvider3 dieAttach) {
        if (!this.tripped) {
            long deadlineNanos = this.deadline;
            if (deadlineNanos == Long.MAX_VALUE) return 300000L;
            long remainingNanos = deadlineNanos - ((Number) this.clock.provide()).longValue();
            // Only a non-positive remainder takes the timeout path. Any positive remainder rounds
            // up to at least 1 ms below, so 0 always means timed out. For example, 1 ns left gives
            // (1 + 999999) / 1000000 = 1.
            if (remainingNanos <= 0) {
                if (!((Boolean) dieAttach.provide()).booleanValue()) return 0L;
                // Once tripped, later calls skip the clock and ask dieAttach every time.
                this.tripped = true;
                return 300000L;
            }
            // round the remaining nanoseconds up to whole milliseconds
            return Math.min(300000L, (remainingNanos + 999999L) / 1000000L);
        } else if (!((Boolean) dieAttach.provide()).booleanValue()) {
            return 0L;
        }
        return 300000L;
    }

    /**
     * Same as {@link #pollDelay} but throws a {@link UsbPermissionException}
     * instead of returning 0 when the deadline is exceeded.
     */
    public final long requireDelay(ValueProvider3 dieAttach) {
        long delay = pollDelay(dieAttach);
        if (delay == 0L) {
            // sneakyThrow always throws. The outer throw only lets this line type-check without a
            // return value.
            throw sneakyThrow(new UsbPermissionException("Timed out during wireless iAP2 control bring-up", null));
        }
        return delay;
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
