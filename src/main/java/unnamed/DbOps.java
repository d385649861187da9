package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

/** Runs queries on the work database, and cancels work in it. */
public final class DbOps {
    private DbOps() {
    }

    /**
     * Runs block on the database's connection and returns its result. inTransaction wraps it in a
     * transaction that is committed only when block returns; readOnly is a hint only.
     */
    public static Object runQuery(WorkDatabase database, boolean readOnly, boolean inTransaction, Function1 block) {
        if (!inTransaction) {
            return block.invoke(database.connection());
        }
        database.b();
        try {
            Object result = block.invoke(database.connection());
            database.p();
            return result;
        } finally {
            database.l();
        }
    }

    /**
     * Cancels the work id and, transitively, the work that depends on it: each one not yet
     * succeeded or failed becomes CANCELLED. The running worker is stopped and every scheduler
     * drops the id.
     */
    public static void cancelWork(WorkManagerHandle manager, String id) {
        WorkDatabase database = manager.database;
        WorkSpecStore specs = database.w();
        ArrayList<String> pending = new ArrayList<>();
        pending.add(id);
        while (!pending.isEmpty()) {
            String next = pending.remove(pending.size() - 1);
            WorkState state = specs.getState(next);
            if (state != WorkState.SUCCEEDED && state != WorkState.FAILED) {
                runQuery(database, false, true, new WorkDatabaseTask(next, 14));
            }
            pending.addAll((List<String>) runQuery(database, true, false, new WorkDatabaseTask(next, 0)));
        }
        // 1 is the "cancelled by the app" stop reason.
        manager.processor.stopAndCancelWork(id, 1);
        for (WorkScheduler scheduler : (List<WorkScheduler>) manager.schedulers) {
            scheduler.cancel(id);
        }
    }
}
