package unnamed;

/** Access to the work database's tags of each work spec. */
public final class TagStore {
    public final WorkDatabase database;

    public TagStore(WorkDatabase database) {
        this.database = database;
    }
}
