package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

/** Access to the work database's dependencies between work specs. */
public final class DependencyStore {
    public final WorkDatabase database;

    public DependencyStore(WorkDatabase database) {
        this.database = database;
    }

    /** The ids of the work that waits for id. */
    public final List dependentsOf(String id) {
        return (List) DbOps.runQuery(this.database, true, false, new WorkDatabaseTask(id, 0));
    }
}
