package unnamed;

import androidx.work.impl.WorkDatabase;

/** Access to the work database's system job ids of each work spec. */
public final class JobIdStore {
    public final WorkDatabase database;

    public JobIdStore(WorkDatabase database) {
        this.database = database;
    }
}
