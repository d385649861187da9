package unnamed;

/**
 * The delayed-work tracker: holds the scheduler that is handed a work spec once its delay is over
 * (TaskRunnable kind 3).
 */
public final class WorkSchedulerTags {
    public static final String TAG = Logger2.tagWithPrefix("DelayedWorkTracker");
    public final WorkScheduler scheduler;

    public WorkSchedulerTags(WorkScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
