package unnamed;

import androidx.work.impl.WorkDatabase;

/** Access to the work database's progress of each running work spec. */
public final class WorkProgressStore {
    public final WorkDatabase database;

    public WorkProgressStore(WorkDatabase database) {
        this.database = database;
    }
}
