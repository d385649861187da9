package unnamed;

/**
 * A layout node's modifier nodes and coordinators: head is the first node of the chain, which ends
 * with the tail of innerCoordinator, the node's own coordinator; outerCoordinator is the outermost one.
 */
public final class NodeChain {
    public final PaintingLayoutNode innerCoordinator;
    public TextLayoutResultValue outerCoordinator;
    public AbstractSubscriber head;

    public NodeChain(LayoutTreeNode layoutNode) {
        this.innerCoordinator = new PaintingLayoutNode(layoutNode);
        this.outerCoordinator = this.innerCoordinator;
        this.head = this.innerCoordinator.getTail();
    }
}
