/*
 * A read-only snapshot with reference counting: it reports reads to an observer, rejects writes,
 * and closes once every holder has released it.
 */
package unnamed;

public final class ReadOnlySnapshotState
extends Result3 {
    public final UnaryFunction readObserver;
    /**
     * Starts at 1 for the creator; acquire adds one and release subtracts one, closing at zero.
     * Create (1), acquire (2), release (1), then dispose (0) closes it.
     */
    public int refCount;
    /** The snapshot this one wraps and owns (Snapshots.wrapSnapshot), disposed with it; else null. */
    public Result3 owned;

    public ReadOnlySnapshotState(long id, SnapshotIdSet invalid, UnaryFunction readObserver) {
        super(id, invalid);
        this.readObserver = readObserver;
        this.refCount = 1;
    }

    @Override
    public final void acquire() {
        int n;
        this.refCount = n = this.refCount + 1;
    }

    @Override
    public final void dispose() {
        // Runs only once. It drops the creator's reference, then calls onDisposed under the shared
        // lock, then disposes the snapshot it owns.
        if (!this.disposed) {
            this.release();
            this.disposed = true;
            synchronized (Snapshots.c) {
                this.onDisposed();
            }
            if (this.owned != null) {
                this.owned.dispose();
            }
        }
    }

    @Override
    public final UnaryFunction getWriteObserver() {
        return null;
    }

    @Override
    public final UnaryFunction getReadObserver() {
        return this.readObserver;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final void notifyObjectsInitialized() {
    }

    @Override
    public final void recordModified(Listener listener) {
        ObserverSet observers = Snapshots.sharedObservers;
        // Always throws; any attempt to record a write fails.
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final void release() {
        int n;
        int n2 = this.refCount - 1;
        this.refCount = n = n2;
        if (n == 0) {
            this.close();
        }
    }

    @Override
    public final Result3 takeNestedSnapshot(OneArgFunction observer) {
        Snapshots.validateOpen(this);
        // The nested snapshot keeps this one's id and invalid set and receives this snapshot as
        // its parent; its read observer merges the given observer with this one's.
        return new ReadOnlySnapshot(this.id, this.invalid, Snapshots.mergeObservers(observer, this.readObserver, true), this);
    }
}
