package unnamed;

/**
 * One record of a state object's value history. a is the id of the snapshot that wrote it and
 * next the record written before it. a(value) copies another record's value into this one, and
 * b(id) makes a new empty record of the same kind for the snapshot id.
 */
public abstract class qm3 {
    public long a;
    public qm3 next;

    protected qm3(long snapshotId) {
        this.a = snapshotId;
    }

    public abstract void a(qm3 value);

    public abstract qm3 b(long snapshotId);
}
