package unnamed;

import androidx.work.impl.WorkDatabase;

/** Access to the work database's unique names of each work spec. */
public final class UniqueNameStore {
    public final WorkDatabase database;

    public UniqueNameStore(WorkDatabase database) {
        this.database = database;
    }
}
