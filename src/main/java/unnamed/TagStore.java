package unnamed;

import androidx.work.impl.WorkDatabase;

/** Access to the work database's tags of each work spec. */
public final class TagStore {
    public final WorkDatabase database;

    public TagStore(WorkDatabase database) {
        this.database = database;
    }
}
