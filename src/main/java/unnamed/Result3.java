package unnamed;

/**
 * A snapshot: a view of every state object as it was when the snapshot was taken. A record is
 * visible in it when the record's snapshot id is at most id and not in invalid. getIndex is the
 * number of writes made in it.
 */
public abstract class Result3 {
    public long id;
    public SnapshotIdSet invalid;
    public boolean disposed;
    /** The lowest id this snapshot can still read, held back from record reuse until disposal. */
    public long pinnedId;

    public Result3(long id, SnapshotIdSet invalid) {
        this.id = id;
        this.invalid = invalid;
        this.pinnedId = id != 0L ? Snapshots.pin(invalid.lowest(id)) : -1L;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public SnapshotIdSet getDescriptor() {
        return this.invalid;
    }

    public void setDescriptor(SnapshotIdSet invalid) {
        this.invalid = invalid;
    }

    public int getIndex() {
        return 0;
    }

    /** The read observer as a snapshot function, or null. */
    public final OneArgFunction readObserver() {
        return Snapshots.observer(getReadObserver());
    }

    public abstract Object getReadObserver();

    public abstract Object getWriteObserver();

    public abstract boolean isReadOnly();

    /** A nested snapshot of this one was taken. */
    public abstract void acquire();

    /** A nested snapshot of this one was disposed. */
    public abstract void release();

    public abstract void notifyObjectsInitialized();

    public abstract void recordModified(Listener state);

    public abstract Result3 takeNestedSnapshot(OneArgFunction readObserver);

    public void dispose() {
        this.disposed = true;
        synchronized (Snapshots.c) {
            onDisposed();
        }
    }

    /** Closes the snapshot: its id leaves the open set, so later snapshots see its records. */
    public final void close() {
        synchronized (Snapshots.c) {
            closeLocked();
            onDisposed();
        }
    }

    public void closeLocked() {
        Snapshots.openSnapshots = Snapshots.openSnapshots.clear(this.id);
    }

    /** Releases the pinned id; runs under the lock. */
    public final void onDisposed() {
        if (this.pinnedId >= 0L) {
            Snapshots.unpin(this.pinnedId);
            this.pinnedId = -1L;
        }
    }

    /** Makes this snapshot the thread's current one and returns the one it replaces. */
    public Result3 enter() {
        Result3 previous = (Result3) Snapshots.threadSnapshot.get();
        Snapshots.threadSnapshot.set(this);
        return previous;
    }

    /** Puts back the snapshot enter() replaced. */
    public static void restore(Result3 previous) {
        Snapshots.threadSnapshot.set(previous);
    }
}
