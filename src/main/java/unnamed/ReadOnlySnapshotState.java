package unnamed;

public final class ReadOnlySnapshotState
extends Result3 {
    public final UnaryFunction readObserver;
    /**
     * Starts at 1 for the creator. acquire adds one, and release closes the snapshot when the
     * count reaches 0.
     */
    public int refCount;

    public ReadOnlySnapshotState(long id, MediaFormat2 invalid, UnaryFunction readObserver) {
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
        // lock.
        if (!this.disposed) {
            this.release();
            this.disposed = true;
            synchronized (SnapshotSupport.lock) {
                this.onDisposed();
            }
        }
    }

    @Override
    public final UnaryFunction getParentState() {
        return null;
    }

    @Override
    public final UnaryFunction getReadObserver() {
        return this.readObserver;
    }

    @Override
    public final boolean isValid() {
        return true;
    }

    @Override
    public final void notifyChanged() {
    }

    /**
     * Always throws, because writes are rejected in a read-only snapshot.
     */
    @Override
    public final void preventWrite(Listener listener) {
        ObserverSet observers = SnapshotSupport.sharedObservers;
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
    public final Result3 takeNestedSnapshot(UnaryFunction observer) {
        SnapshotSupport.validateOpen(this);
        // The nested snapshot's observer combines the given observer with this snapshot's
        // readObserver.
        return new NestedReadOnlySnapshot(this.id, this.invalid, SnapshotSupport.mergeObservers(observer, this.readObserver, true), this);
    }
}
