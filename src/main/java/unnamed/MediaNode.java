package unnamed;

/**
 * A mutable snapshot. Writes made in it stay private (its records carry its id, which other
 * snapshots see as invalid) until apply() makes them visible: to the global snapshot for a
 * top-level one, to its parent for a nested one. baseStart and baseEnd are its read and write
 * observers, getTarget the state objects written in it and getIndex the number of writes.
 */
public class MediaNode extends Result3 {
    public final OneArgFunction baseStart;
    public final OneArgFunction baseEnd;
    /** The snapshot this one applies to; null for a top-level one and the global snapshot. */
    public final MediaNode parentSnapshot;
    public vh2 modified;
    public int writeCount;
    public boolean applied;
    public boolean deactivated;
    /** This snapshot plus the nested snapshots still active in it. */
    public int snapshots = 1;
    /** Ids this snapshot had before notifyObjectsInitialized gave it a new one. */
    public SnapshotIdSet previousIds = SnapshotIdSet.DEFAULT;

    public MediaNode(long id, SnapshotIdSet invalid, OneArgFunction readObserver, OneArgFunction writeObserver) {
        this(id, invalid, readObserver, writeObserver, null);
    }

    public MediaNode(long id, SnapshotIdSet invalid, OneArgFunction readObserver, OneArgFunction writeObserver, MediaNode parentSnapshot) {
        super(id, invalid);
        this.baseStart = readObserver;
        this.baseEnd = writeObserver;
        this.parentSnapshot = parentSnapshot;
    }

    /** The outcome of apply(): check() throws when the changes could not be applied. */
    public static final class ApplyResult {
        public final MediaNode snapshot;
        public final boolean succeeded;

        public ApplyResult(MediaNode snapshot, boolean succeeded) {
            this.snapshot = snapshot;
            this.succeeded = succeeded;
        }

        public final void check() {
            if (!this.succeeded) {
                this.snapshot.dispose();
                throw new IllegalStateException("Unable to apply the snapshot: a state it wrote was changed since it was taken");
            }
        }
    }

    public vh2 getTarget() {
        return this.modified;
    }

    public void setTarget(vh2 modified) {
        this.modified = modified;
    }

    @Override
    public int getIndex() {
        return this.writeCount;
    }

    public void setIndex(int count) {
        this.writeCount = count;
    }

    public OneArgFunction currentStart() {
        return this.baseStart;
    }

    public OneArgFunction getStartPos() {
        return this.baseStart;
    }

    public OneArgFunction getEndPos() {
        return this.baseEnd;
    }

    @Override
    public Object getReadObserver() {
        return getStartPos();
    }

    @Override
    public Object getWriteObserver() {
        return getEndPos();
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public void acquire() {
        this.snapshots++;
    }

    @Override
    public void release() {
        if (this.snapshots <= 0) {
            throw new IllegalStateException("no pending nested snapshots");
        }
        if (--this.snapshots == 0 && !this.applied) {
            abandon();
        }
    }

    @Override
    public void recordModified(Listener state) {
        vh2 set = getTarget();
        if (set == null) {
            set = new vh2();
            setTarget(set);
        }
        set.a(state);
    }

    /** Gives this snapshot a new id, so records written from now on are newer than nested snapshots. */
    @Override
    public void notifyObjectsInitialized() {
        if (this == Snapshots.root) {
            Snapshots.notifyObservers();
            return;
        }
        if (this.applied || this.disposed) {
            return;
        }
        advance();
    }

    public final void advance() {
        long previousId = this.id;
        this.previousIds = this.previousIds.set(previousId);
        synchronized (Snapshots.c) {
            this.id = Snapshots.nextSnapshotId++;
            Snapshots.openSnapshots = Snapshots.openSnapshots.set(this.id);
        }
        this.invalid = this.invalid.addRange(previousId + 1, this.id);
    }

    /** A mutable snapshot nested in this one; its changes apply to this one. */
    public MediaNode createChild(OneArgFunction readObserver, OneArgFunction writeObserver) {
        checkOpen();
        OneArgFunction read = Snapshots.mergeObservers(readObserver, getStartPos(), true);
        OneArgFunction write = Snapshots.mergeEnd(writeObserver, getEndPos());
        if (this == Snapshots.root) {
            synchronized (Snapshots.c) {
                long newId = Snapshots.nextSnapshotId++;
                // Every snapshot still open stays invisible to the new one.
                SnapshotIdSet invalid = Snapshots.openSnapshots.clear(this.id);
                Snapshots.openSnapshots = Snapshots.openSnapshots.set(newId);
                MediaNode child = new MediaNode(newId, invalid, read, write);
                // The global snapshot moves past the new one, so later global writes stay out of it.
                this.modified = null;
                Snapshots.newGlobalId();
                return child;
            }
        }
        long previousId = this.id;
        this.previousIds = this.previousIds.set(previousId);
        MediaNode child;
        synchronized (Snapshots.c) {
            long newId = Snapshots.nextSnapshotId++;
            Snapshots.openSnapshots = Snapshots.openSnapshots.set(newId);
            child = new MediaNode(newId, this.invalid.addRange(previousId + 1, newId), read, write, this);
            // The parent moves past the child, so it does not see the child's writes until apply.
            this.id = Snapshots.nextSnapshotId++;
            Snapshots.openSnapshots = Snapshots.openSnapshots.set(this.id);
            this.invalid = this.invalid.addRange(previousId + 1, this.id).set(newId);
        }
        acquire();
        return child;
    }

    @Override
    public Result3 takeNestedSnapshot(OneArgFunction readObserver) {
        checkOpen();
        OneArgFunction read = Snapshots.mergeObservers(readObserver, getStartPos(), true);
        if (this == Snapshots.root) {
            synchronized (Snapshots.c) {
                long newId = Snapshots.nextSnapshotId++;
                SnapshotIdSet invalid = Snapshots.openSnapshots.clear(this.id);
                Snapshots.openSnapshots = Snapshots.openSnapshots.set(newId);
                Result3 nested = new ReadOnlySnapshotState(newId, invalid, read);
                this.modified = null;
                Snapshots.newGlobalId();
                return nested;
            }
        }
        long previousId = this.id;
        this.previousIds = this.previousIds.set(previousId);
        Result3 nested;
        synchronized (Snapshots.c) {
            long readOnlyId = Snapshots.nextSnapshotId++;
            Snapshots.openSnapshots = Snapshots.openSnapshots.set(readOnlyId);
            nested = new ReadOnlySnapshot(readOnlyId, this.invalid.addRange(previousId + 1, readOnlyId), read, this);
            this.id = Snapshots.nextSnapshotId++;
            Snapshots.openSnapshots = Snapshots.openSnapshots.set(this.id);
            this.invalid = this.invalid.addRange(previousId + 1, this.id);
        }
        return nested;
    }

    /**
     * Makes this snapshot's writes visible. It fails when a state it wrote was also changed in the
     * target (the global snapshot or the parent) since this snapshot was taken.
     */
    public ApplyResult apply() {
        vh2 written = getTarget();
        if (this.parentSnapshot != null && (this.parentSnapshot.applied || this.parentSnapshot.disposed)) {
            return new ApplyResult(this, false);
        }
        synchronized (Snapshots.c) {
            checkOpen();
            if (this.parentSnapshot == null) {
                MediaNode global = Snapshots.root;
                if (written != null && !written.items.isEmpty()
                        && !conflictFree(written, Snapshots.nextSnapshotId, Snapshots.openSnapshots.clear(global.id))) {
                    return new ApplyResult(this, false);
                }
                closeLocked();
                for (long previous : this.previousIds.ids) {
                    Snapshots.openSnapshots = Snapshots.openSnapshots.clear(previous);
                }
                global.modified = null;
                Snapshots.newGlobalId();
            } else {
                MediaNode parent = this.parentSnapshot;
                if (written != null && !written.items.isEmpty()) {
                    if (!conflictFree(written, parent.id, parent.invalid)) {
                        return new ApplyResult(this, false);
                    }
                    if (parent.modified == null) {
                        parent.modified = written;
                    } else {
                        parent.modified.items.addAll(written.items);
                    }
                    this.modified = null;
                }
                if (parent.id < this.id) {
                    parent.advance();
                }
                parent.invalid = parent.invalid.clear(this.id).andNot(this.previousIds);
                parent.previousIds = parent.previousIds.set(this.id).or(this.previousIds);
            }
        }
        this.applied = true;
        deactivate();
        synchronized (Snapshots.c) {
            onDisposed();
        }
        return new ApplyResult(this, true);
    }

    /**
     * True when no written state changed in the target since this snapshot was taken: the record
     * the target sees now is still the one this snapshot started from.
     */
    private boolean conflictFree(vh2 written, long targetId, SnapshotIdSet targetInvalid) {
        SnapshotIdSet start = this.invalid.set(this.id).or(this.previousIds);
        for (Object state : written.items) {
            if (!(state instanceof om3)) {
                continue;
            }
            StateRecord first = ((om3) state).a();
            StateRecord current = Snapshots.readable(first, targetId, targetInvalid);
            StateRecord previous = Snapshots.readable(first, this.id, start);
            if (current != previous) {
                return false;
            }
        }
        return true;
    }

    /** Drops what this snapshot wrote: its records become free for reuse. */
    public final void abandon() {
        vh2 written = getTarget();
        if (written != null) {
            for (Object state : written.items) {
                if (!(state instanceof om3)) {
                    continue;
                }
                for (StateRecord record = ((om3) state).a(); record != null; record = record.next) {
                    if (record.a == this.id || this.previousIds.get(record.a)) {
                        record.a = 0L;
                    }
                }
            }
            this.modified = null;
        }
        synchronized (Snapshots.c) {
            closeLocked();
            for (long previous : this.previousIds.ids) {
                Snapshots.openSnapshots = Snapshots.openSnapshots.clear(previous);
            }
            onDisposed();
        }
    }

    @Override
    public void dispose() {
        if (!this.disposed) {
            super.dispose();
            release();
            deactivate();
        }
    }

    /** Tells the parent, once, that this nested snapshot is done. */
    private void deactivate() {
        if (!this.deactivated) {
            this.deactivated = true;
            if (this.parentSnapshot != null) {
                this.parentSnapshot.release();
            }
        }
    }

    private void checkOpen() {
        if (this.applied) {
            throw new IllegalStateException("Unsupported operation on a snapshot that has been applied");
        }
        if (this.disposed) {
            throw new IllegalStateException("Cannot use a disposed snapshot");
        }
    }
}
