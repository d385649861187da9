package unnamed;

import androidx.work.impl.WorkDatabase;

/** Access to the work database's work specs. */
public final class WorkSpecStore {
    public final WorkDatabase database;

    public WorkSpecStore(WorkDatabase database) {
        this.database = database;
    }

    /** The state of the work id, or null when it has no spec. */
    public final WorkState getState(String id) {
        return (WorkState) DbOps.runQuery(this.database, true, false, new WorkDatabaseTask(id, 13));
    }

    public final int setState(WorkState state, String id) {
        return update("UPDATE workspec SET state=? WHERE id=?", String.valueOf(state.ordinal()), id);
    }

    public final int setLastEnqueueTime(long time, String id) {
        return update("UPDATE workspec SET last_enqueue_time=? WHERE id=?", String.valueOf(time), id);
    }

    /** Records when the work was handed to the schedulers. */
    public final int setScheduleTime(long time, String id) {
        return update("UPDATE workspec SET schedule_requested_at=? WHERE id=?", String.valueOf(time), id);
    }

    /** Sets the work's stop reason (-256: not stopped). */
    public final int setFlags(int stopReason, String id) {
        return update("UPDATE workspec SET stop_reason=? WHERE id=?", String.valueOf(stopReason), id);
    }

    // The integer columns' affinity turns the bound text back into a number.
    private int update(final String sql, final String value, final String id) {
        return (Integer) DbOps.runQuery(this.database, false, true, new Function1() {
            @Override
            public Object invoke(Object arg) {
                Resource connection = (Resource) arg;
                SqlStatement statement = connection.prepare(sql);
                try {
                    statement.bindText(1, value);
                    statement.bindText(2, id);
                    statement.step();
                    return SqlUtils.changedRowCount(connection);
                } finally {
                    statement.close();
                }
            }
        });
    }
}
