package unnamed;

/**
 * One row of the work table: what runs (worker class, input), when (delays, interval, backoff,
 * the enqueue time) and under which constraints. A spec with a nonzero interval is periodic.
 */
public final class WorkSpec2 {
    /** The longest backoff delay: 5 hours. */
    private static final long MAX_BACKOFF_MILLIS = 18000000L;
    /** The shortest period between runs of periodic work: 15 minutes. */
    private static final long MIN_PERIODIC_INTERVAL_MILLIS = 900000L;

    public final String id;
    public final WorkState state;
    public final String workerClassName;
    public final String inputMergerClassName;
    public final Data input;
    public final Data output;
    public final long initialDelay;
    public final long intervalDuration;
    public final long flexDuration;
    public final ContentConfig constraints;
    public final int runAttemptCount;
    public final BackoffPolicy backoffPolicy;
    public final long backoffDelayDuration;
    public final long lastEnqueueTime;
    public final long minimumRetentionDuration;
    public final long scheduleRequestedAt;
    public final boolean expedited;
    public final OutOfQuotaPolicy outOfQuotaPolicy;
    public final int periodCount;
    public final int generation;
    public final long nextScheduleTimeOverride;
    public final int nextScheduleTimeOverrideGeneration;
    public final int stopReason;
    public final String traceTag;
    public final Boolean backoffOnSystemInterruptions;

    public WorkSpec2(String id, WorkState state, String workerClassName, String inputMergerClassName, Data input,
            Data output, long initialDelay, long intervalDuration, long flexDuration, ContentConfig constraints,
            int runAttemptCount, BackoffPolicy backoffPolicy, long backoffDelayDuration, long lastEnqueueTime,
            long minimumRetentionDuration, long scheduleRequestedAt, boolean expedited,
            OutOfQuotaPolicy outOfQuotaPolicy, int periodCount, int generation, long nextScheduleTimeOverride,
            int nextScheduleTimeOverrideGeneration, int stopReason, String traceTag,
            Boolean backoffOnSystemInterruptions) {
        this.id = id;
        this.state = state;
        this.workerClassName = workerClassName;
        this.inputMergerClassName = inputMergerClassName;
        this.input = input;
        this.output = output;
        this.initialDelay = initialDelay;
        this.intervalDuration = intervalDuration;
        this.flexDuration = flexDuration;
        this.constraints = constraints;
        this.runAttemptCount = runAttemptCount;
        this.backoffPolicy = backoffPolicy;
        this.backoffDelayDuration = backoffDelayDuration;
        this.lastEnqueueTime = lastEnqueueTime;
        this.minimumRetentionDuration = minimumRetentionDuration;
        this.scheduleRequestedAt = scheduleRequestedAt;
        this.expedited = expedited;
        this.outOfQuotaPolicy = outOfQuotaPolicy;
        this.periodCount = periodCount;
        this.generation = generation;
        this.nextScheduleTimeOverride = nextScheduleTimeOverride;
        this.nextScheduleTimeOverrideGeneration = nextScheduleTimeOverrideGeneration;
        this.stopReason = stopReason;
        this.traceTag = traceTag;
        this.backoffOnSystemInterruptions = backoffOnSystemInterruptions;
    }

    public final boolean isPeriodic() {
        return this.intervalDuration != 0L;
    }

    /** Enqueued work that has already run and failed waits out its backoff. */
    private boolean isBackedOff() {
        return this.state == WorkState.ENQUEUED && this.runAttemptCount > 0;
    }

    /**
     * When the work may run next: an override of periodic work wins (after the first period not
     * sooner than the shortest interval after the last enqueue); backed-off work waits its linear
     * or exponential delay, capped at 5 hours; periodic work its interval (the first period its
     * initial delay plus the part of the interval before the flex window); other work its initial
     * delay after being enqueued.
     */
    public final long calculateNextRunTime() {
        boolean periodic = isPeriodic();
        if (this.nextScheduleTimeOverride != Long.MAX_VALUE && periodic) {
            if (this.periodCount == 0) {
                return this.nextScheduleTimeOverride;
            }
            return Math.max(this.nextScheduleTimeOverride, this.lastEnqueueTime + MIN_PERIODIC_INTERVAL_MILLIS);
        }
        if (isBackedOff()) {
            long delay = this.backoffPolicy == BackoffPolicy.LINEAR
                    ? this.backoffDelayDuration * this.runAttemptCount
                    : (long) Math.scalb((float) this.backoffDelayDuration, this.runAttemptCount - 1);
            return this.lastEnqueueTime + Math.min(delay, MAX_BACKOFF_MILLIS);
        }
        if (periodic) {
            long schedule = this.periodCount == 0 ? this.lastEnqueueTime + this.initialDelay
                    : this.lastEnqueueTime + this.intervalDuration;
            if (this.flexDuration != this.intervalDuration && this.periodCount == 0) {
                schedule += this.intervalDuration - this.flexDuration;
            }
            return schedule;
        }
        if (this.lastEnqueueTime == -1L) {
            return Long.MAX_VALUE;
        }
        return this.lastEnqueueTime + this.initialDelay;
    }

    @Override
    public final String toString() {
        return "{WorkSpec: " + this.id + "}";
    }
}
