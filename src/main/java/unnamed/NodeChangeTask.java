package unnamed;

/** A layout node's change, scheduled by ProtocolUtils.notifyNodeChanged: reports it to the tracker. */
public final class NodeChangeTask implements Runnable {
    public final ChangeTracker tracker;
    public final LayoutTreeNode node;

    public NodeChangeTask(ChangeTracker tracker, LayoutTreeNode node) {
        this.tracker = tracker;
        this.node = node;
    }

    @Override
    public final void run() {
        // A node deactivated since the change was scheduled is no longer shown.
        if (!this.node.deactivated) {
            this.tracker.onNodeChanged(this.node);
        }
    }
}
