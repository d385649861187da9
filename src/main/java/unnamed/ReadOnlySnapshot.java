/*
 * Read-only snapshot that keeps its parent acquired for its whole life and carries only a read
 * observer. Modifying a state object throws, and nested snapshots are further read-only snapshots
 * of the same parent.
 */
package unnamed;

/**
 * Read-only snapshot nested in a parent. It tells the parent on construction (acquire) and once
 * more in dispose() (release).
 */
public final class ReadOnlySnapshot extends Result3 {
    public final Function1 readObserver;
    public final Result3 parentSnapshot;

    public ReadOnlySnapshot(long id, SnapshotIdSet invalid, Function1 readObserver, Result3 parentSnapshot) {
        super(id, invalid);
        this.readObserver = readObserver;
        this.parentSnapshot = parentSnapshot;
        // Each construction acquires the parent once; the single matching release happens in
        // dispose.
        parentSnapshot.acquire();
    }

    @Override
    public final void dispose() {
        Result3 parent = this.parentSnapshot;
        // dispose() runs its body at most once; later calls return early.
        if (this.disposed) {
            return;
        }
        // close() is skipped when this snapshot's id equals the parent's.
        if (this.id != parent.getId()) {
            close();
        }
        parent.release();
        this.disposed = true;
        // onDisposed runs while holding the Snapshots.c lock.
        synchronized (Snapshots.c) {
            onDisposed();
        }
    }

    @Override
    public final Function1 getReadObserver() {
        return this.readObserver;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final Function1 getWriteObserver() {
        return null;
    }

    @Override
    public final void acquire() {
        SnapshotErrors.unsupported();
        throw null;
    }

    @Override
    public final void release() {
        SnapshotErrors.unsupported();
        throw null;
    }

    @Override
    public final void notifyObjectsInitialized() {
    }

    @Override
    public final void recordModified(Listener value) {
        MediaConfig config = Snapshots.mediaConfig;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final Result3 takeNestedSnapshot(OneArgFunction observer) {
        // The nested snapshot keeps this id and invalid set, merges the new observer with this
        // one, and acquires the parent again, so it needs its own dispose.
        return new ReadOnlySnapshot(this.id, this.invalid, Snapshots.mergeObservers(observer, this.readObserver, true), this.parentSnapshot);
    }
}
