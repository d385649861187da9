package unnamed;

/** Logging tag of work enqueueing, and whether an enqueue left work to schedule. */
public final class WorkTags {
    public static final String tag = "WM-EnqueueRunnable";

    /** Whether the continuation, or one it depends on, brought work to schedule. */
    public static boolean hasPendingWork(WorkContinuation continuation) {
        if (!continuation.prerequisites.isEmpty()) {
            return true;
        }
        for (Object parent : continuation.parents) {
            if (hasPendingWork((WorkContinuation) parent)) {
                return true;
            }
        }
        return false;
    }

    private WorkTags() {
    }
}
