package unnamed;

/**
 * Where a layout node's measure and layout stand: its state, its measure pass and its lookahead
 * pass, and the place order given to the next child placed.
 */
public final class LayoutDelegate {
    public final LayoutTreeNode rootNode;
    public NodeLayoutState layoutState = NodeLayoutState.Idle;
    /** The place order the next child placed in this node's layout gets. */
    public int counter;
    /** Set while the node is placed again on its own, without its parent laying out. */
    public boolean forceRemeasure;
    /** Set when the node's coordinates are read while its parent places it. */
    public boolean coordinatesAccessedDuringPlacement;
    public final MeasureTarget measurePassDelegate;
    public final MeasureTarget lookaheadPassDelegate;

    public LayoutDelegate(LayoutTreeNode layoutNode) {
        this.rootNode = layoutNode;
        this.measurePassDelegate = new MeasureTarget(this, false);
        this.lookaheadPassDelegate = new MeasureTarget(this, true);
    }

    public final TextLayoutResultValue outerWrapper() {
        return this.rootNode.nodes.outerCoordinator;
    }
}
