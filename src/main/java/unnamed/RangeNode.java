/*
 * Acts as a MediaNode whose own start and end position functions are built at construction by
 * merging the given ones with the parent's or root's. Identity, index, descriptor, target,
 * read-only state and apply() are forwarded to the delegate node. Its setters, acquire and release
 * all fail through NodeErrors.unsupported. createChild and takeNestedSnapshot merge the caller's
 * positions with this node's. trimStart decides whether the merged start goes to the delegate or
 * is applied here, around what the delegate returns.
 */
package unnamed;

/**
 * 委托给父节点（无父节点时为 Snapshots.root）的节点；propagateClose 为 true 时 close 会传给父节点。
 */
public final class RangeNode extends MediaNode {

    /**
     * May be null, in which case every delegated call goes to Snapshots.root instead.
     */
    public final MediaNode parent;
    /**
     * When true, merged start positions are passed on to the delegate; when false, the delegate
     * gets only the end, or nothing, and the start is applied by this class.
     */
    public final boolean trimStart;
    public final boolean propagateClose;

    /**
     * Set once from the baseStart computed in the super call, and returned by both currentStart()
     * and getStartPos().
     */
    public OneArgFunction startPos;
    public OneArgFunction endPos;
    /**
     * Taken from System.nanoTime(), so it only supports elapsed-time comparisons, not wall-clock
     * time.
     */
    public final long creationTime;

    public RangeNode(MediaNode parent, OneArgFunction newStart, OneArgFunction newEnd, boolean trimStart, boolean propagateClose) {
        // Bounds are resolved before the fields are set, using the parent's positions or, when the
        // parent or its position is null, the bounds of Snapshots.root.
        super(0L, SnapshotIdSet.DEFAULT, resolveStart(parent, newStart, trimStart), resolveEnd(parent, newEnd));
        this.parent = parent;
        this.trimStart = trimStart;
        this.propagateClose = propagateClose;
        this.startPos = baseStart;
        this.endPos = baseEnd;
        this.creationTime = System.nanoTime();
    }

    /**
     * Static because it runs inside the super(...) arguments, before any field of this node
     * exists.
     */
    private static OneArgFunction resolveStart(MediaNode parent, OneArgFunction newStart, boolean trimStart) {
        OneArgFunction parentStart = (parent != null ? parent.getStartPos() : null);
        if (parentStart == null) {
            parentStart = Snapshots.root.baseStart;
        }
        return Snapshots.mergeObservers(newStart, parentStart, trimStart);
    }

    private static OneArgFunction resolveEnd(MediaNode parent, OneArgFunction newEnd) {
        OneArgFunction parentEnd = (parent != null ? parent.getEndPos() : null);
        if (parentEnd == null) {
            parentEnd = Snapshots.root.baseEnd;
        }
        return Snapshots.mergeEnd(newEnd, parentEnd);
    }

    public MediaNode delegate() {
        return this.parent != null ? this.parent : Snapshots.root;
    }

    @Override
    public vh2 getTarget() {
        return delegate().getTarget();
    }

    @Override
    public void notifyObjectsInitialized() {
        delegate().notifyObjectsInitialized();
    }

    @Override
    public int getIndex() {
        return delegate().getIndex();
    }

    @Override
    public void recordModified(Listener index) {
        delegate().recordModified(index);
    }

    @Override
    public void setIndex(int i) {
        delegate().setIndex(i);
    }

    @Override
    public SnapshotIdSet getDescriptor() {
        return delegate().getDescriptor();
    }

    @Override
    public boolean isReadOnly() {
        return delegate().isReadOnly();
    }

    @Override
    public void setDescriptor(SnapshotIdSet params) {
        NodeErrors.unsupported();
        // Runs only if unsupported() returns, and then throws a NullPointerException, so this
        // setter never completes normally.
        throw null;
    }

    @Override
    public long getId() {
        return delegate().getId();
    }

    @Override
    public void setId(long j) {
        NodeErrors.unsupported();
        throw null;
    }

    @Override
    public void setTarget(vh2 mediaSink) {
        NodeErrors.unsupported();
        throw null;
    }

    @Override
    public void acquire() {
        NodeErrors.unsupported();
        throw null;
    }

    @Override
    public void release() {
        NodeErrors.unsupported();
        throw null;
    }

    @Override
    public OneArgFunction currentStart() {
        return this.startPos;
    }

    @Override
    public OneArgFunction getStartPos() {
        return this.startPos;
    }

    @Override
    public OneArgFunction getEndPos() {
        return this.endPos;
    }

    @Override
    public MediaNode createChild(OneArgFunction start, OneArgFunction end) {
        // The start is merged with true as the flag no matter what trimStart holds; only the
        // delegation step below depends on trimStart.
        OneArgFunction childStartPos = Snapshots.mergeObservers(start, this.startPos, true);
        OneArgFunction childEndPos = Snapshots.mergeEnd(end, this.endPos);
        if (this.trimStart) {
            return delegate().createChild(childStartPos, childEndPos);
        }
        // Without trimStart the delegate sees a null start, so only the end bound shapes its node.
        MediaNode parentNode = delegate().createChild(null, childEndPos);
        // The wrapper has propagateClose set, so disposing the returned child also disposes the
        // node the delegate created.
        return new RangeNode(parentNode, childStartPos, childEndPos, false, true);
    }

    @Override
    public Result3 takeNestedSnapshot(OneArgFunction uncheckedPos) {
        OneArgFunction pos = Snapshots.mergeObservers(uncheckedPos, this.startPos, true);
        if (this.trimStart) {
            return delegate().takeNestedSnapshot(pos);
        }
        // Same split as createChild: the delegate snapshot is taken without a start, and this
        // node's merged start is added by wrapSnapshot.
        Result3 parentSnapshot = delegate().takeNestedSnapshot(null);
        return Snapshots.wrapSnapshot(parentSnapshot, pos, true);
    }

    @Override
    public void dispose() {
        this.disposed = true;
        // With no parent nothing is forwarded, so Snapshots.root is never disposed through this
        // node.
        if (this.propagateClose && this.parent != null) {
            this.parent.dispose();
        }
    }

    @Override
    public MediaNode.ApplyResult apply() {
        return delegate().apply();
    }
}
