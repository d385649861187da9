package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * A set of work requests to enqueue after the continuations it depends on. prerequisites holds
 * the ids this continuation's work waits for.
 */
public final class WorkContinuation {
    public final WorkTaskInfo work;
    public final List prerequisites;
    public final List parents;

    public WorkContinuation(WorkTaskInfo work, List prerequisites, List parents) {
        this.work = work;
        this.prerequisites = prerequisites;
        this.parents = parents == null ? new ArrayList() : parents;
    }

    /** The ids every parent continuation, transitively, waits for. */
    public static HashSet getAllPrerequisites(WorkContinuation continuation) {
        HashSet result = new HashSet();
        for (Object parent : continuation.parents) {
            WorkContinuation p = (WorkContinuation) parent;
            result.addAll(p.prerequisites);
            result.addAll(getAllPrerequisites(p));
        }
        return result;
    }
}
