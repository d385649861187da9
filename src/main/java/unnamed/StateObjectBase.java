package unnamed;

/** A state object: a() gives its first record, c() puts a record in front. */
public abstract class StateObjectBase {

    public abstract SnapshotRecord a();

    public abstract void c(SnapshotRecord record);
}
