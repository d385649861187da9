package unnamed;

/**
 * Read-only snapshot nested in a parent. It enters the parent on construction and leaves it once
 * in apply().
 */
public final class ReadOnlySnapshot extends Result3 {
    public final Function1 readObserver;
    public final Result3 parentSnapshot;

    public ReadOnlySnapshot(long id, MediaFormat2 format, Function1 readObserver, Result3 parentSnapshot) {
        super(id, format);
        this.readObserver = readObserver;
        this.parentSnapshot = parentSnapshot;
        parentSnapshot.enter();
    }

    @Override
    public final void apply() {
        Result3 parent = this.parentSnapshot;
        // apply() runs its body at most once; later calls return early.
        if (this.applied) {
            return;
        }
        // close() runs only when this snapshot's id differs from the parent's.
        if (this.id != parent.getId()) {
            close();
        }
        parent.leave();
        this.applied = true;
        synchronized (SnapshotKt.lock) {
            releaseLocked();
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
    public final void enter() {
        SnapshotErrors.unsupported();
        throw null;
    }

    @Override
    public final void leave() {
        SnapshotErrors.unsupported();
        throw null;
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final void writeValue(Listener value) {
        MediaConfig config = SnapshotKt.mediaConfig;
        // Any write into this snapshot throws.
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final Result3 withReadObserver(Function1 observer) {
        // The returned snapshot keeps the same id and parent and enters the parent again.
        return new ReadOnlySnapshot(this.id, this.format, SnapshotKt.mergeObservers(observer, this.readObserver, true), this.parentSnapshot);
    }
}
