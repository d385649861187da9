package unnamed;

/**
 * One record of a state object's value history. a is the id of the snapshot that wrote it and
 * next the record written before it. a(value) copies another record's value into this one, and
 * b(id) makes a new empty record of the same kind for the snapshot id.
 */
public abstract class StateRecord {
    public long a;
    public StateRecord next;

    protected StateRecord(long snapshotId) {
        this.a = snapshotId;
    }

    public abstract void a(StateRecord value);

    public abstract StateRecord b(long snapshotId);
}
