/*
 * Runs one of two checks for a work item, picked by kind. Kind 0 returns TRUE when the work should
 * not run now, either because it is no longer ENQUEUED or because it came before its next run
 * time, and returns FALSE otherwise. Any other kind moves ENQUEUED work to RUNNING in the store
 * and reports whether it did so.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class WorkerCallable implements Callable {
    public final int kind;
    public final StoreEntry owner;

    public WorkerCallable(StoreEntry owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        int currentKind = this.kind;
        WorkState enqueued = WorkState.ENQUEUED;
        StoreEntry entry = this.owner;
        switch (currentKind) {
            case 0: {
                WorkSpec2 spec = entry.workSpec;
                String id = spec.id;
                Boolean result;
                if (spec.state != enqueued) {
                    String tag = WorkerLogTags.TAG;
                    Logger2.getLogger().debug(tag, id + " is not in ENQUEUED state. Nothing more to do");
                    result = Boolean.TRUE;
                } else if (!spec.isPeriodic() && (spec.state != enqueued || spec.runAttemptCount <= 0)
                        || System.currentTimeMillis() >= spec.calculateNextRunTime()) {
                    // Here the state is ENQUEUED, so the test reduces to this: a non-periodic item
                    // with no previous run attempts, or any item whose next run time has passed,
                    // may run. A periodic item whose next run is 5 s away is delayed.
                    result = Boolean.FALSE;
                } else {
                    Logger2.getLogger().debug(WorkerLogTags.TAG,
                            "Delaying execution for " + id + " because it is being executed before schedule.");
                    result = Boolean.TRUE;
                }
                return result;
            }
            default: {
                WorkSpecStore store = entry.workSpecStore;
                String id = entry.workSpecId;
                WorkState state = store.getState(id);
                boolean started = false;
                // Only ENQUEUED work is switched, and the numeric result of the database query is
                // discarded.
                if (state == enqueued) {
                    store.setState(WorkState.RUNNING, id);
                    ((Number) DbOps.runQuery(store.database, false, true, new WorkDatabaseTask(id, 22))).intValue();
                    store.setFlags(-256, id);
                    started = true;
                }
                return started;
            }
        }
    }
}
