package unnamed;

/**
 * One pass of a layout node: its measure pass, or with lookahead its lookahead pass. It is what the
 * parent's measure policy measures and places for the node, and it keeps the node's alignment lines
 * for that pass. depth is the order in which the parent placed the node (Integer.MAX_VALUE when the
 * parent's last layout did not place it), prevDepth the order of the layout before.
 */
public final class MeasureTarget extends Placeable {
    public final LayoutDelegate outerDelegate;
    public final boolean lookahead;
    public final AlignmentLineState alignmentLines;
    public long constraints;
    public long placePosition;
    public int depth = Integer.MAX_VALUE;
    public int prevDepth = Integer.MAX_VALUE;
    public UsageState measuredByParent = UsageState.NotUsed;
    public boolean measurePending = true;
    public boolean layoutPending;
    public boolean layoutPendingForAlignment;
    public boolean placed;

    public MeasureTarget(LayoutDelegate outerDelegate, boolean lookahead) {
        this.outerDelegate = outerDelegate;
        this.lookahead = lookahead;
        this.alignmentLines = new AlignmentLineState(this, lookahead ? 1 : 0);
    }

    /** The node's own coordinator. */
    public final PaintingLayoutNode coordinator() {
        return this.outerDelegate.rootNode.nodes.innerCoordinator;
    }

    public final AlignmentLineState alignmentLines() {
        return this.alignmentLines;
    }

    /** The same pass of the parent node, or null at the root. */
    public final MeasureTarget parent() {
        LayoutTreeNode parent = this.outerDelegate.rootNode.parent;
        if (parent == null) {
            return null;
        }
        return this.lookahead ? parent.layoutDelegate.lookaheadPassDelegate : parent.layoutDelegate.measurePassDelegate;
    }

    /** Runs callback with the same pass of each child. */
    public final void forEachChild(LineCallback callback) {
        ItemVector children = this.outerDelegate.rootNode.children();
        for (int i = 0; i < children.size; i++) {
            LayoutDelegate child = ((LayoutTreeNode) children.content[i]).layoutDelegate;
            callback.invoke(this.lookahead ? child.lookaheadPassDelegate : child.measurePassDelegate);
        }
    }

    /** Marks the node to be measured again, and its ancestors so that a measure from the root reaches it. */
    public final void requestRemeasure() {
        this.measurePending = true;
        for (MeasureTarget parent = parent(); parent != null && !parent.measurePending; parent = parent.parent()) {
            parent.measurePending = true;
        }
    }

    /** Marks the node to be laid out again, and its ancestors so that a layout from the root reaches it. */
    public final void requestLayout() {
        this.layoutPending = true;
        for (MeasureTarget parent = parent(); parent != null && !parent.layoutPending; parent = parent.parent()) {
            parent.layoutPending = true;
        }
    }

    /**
     * Measures the node in constraints when it is pending or the constraints changed; the node's size
     * is then that of its outer coordinator (or its lookahead delegate) and its layout is pending.
     */
    public final Placeable measure(long constraints) {
        LayoutTreeNode parent = this.outerDelegate.rootNode.parent;
        if (parent == null) {
            this.measuredByParent = UsageState.NotUsed;
        } else {
            NodeLayoutState state = parent.layoutDelegate.layoutState;
            this.measuredByParent = state == NodeLayoutState.Measuring || state == NodeLayoutState.LookaheadMeasuring
                    ? UsageState.InMeasureBlock : UsageState.InLayoutBlock;
        }
        if (this.measurePending || this.constraints != constraints) {
            this.constraints = constraints;
            l0(constraints);
            LayoutDelegate delegate = this.outerDelegate;
            NodeLayoutState previous = delegate.layoutState;
            delegate.layoutState = this.lookahead ? NodeLayoutState.LookaheadMeasuring : NodeLayoutState.Measuring;
            this.measurePending = false;
            Placeable measured;
            if (this.lookahead) {
                delegate.outerWrapper().ensureLookaheadDelegate();
                new LayoutLambda(this, 2).invoke();
                measured = delegate.outerWrapper().getLookaheadDelegate();
            } else {
                measured = delegate.outerWrapper().measure(constraints);
            }
            delegate.layoutState = previous;
            this.layoutPending = true;
            k0((long) measured.h << 32 | measured.i & 0xffffffffL);
        }
        return this;
    }

    /** Places the node at position in its parent. */
    @Override
    public final void j0(long position, float zIndex, OneArgFunction layerBlock) {
        this.placePosition = position;
        if (this.lookahead) {
            new LayoutLambda(this, 1).invoke();
        } else {
            this.outerDelegate.outerWrapper().j0(position, zIndex, layerBlock);
        }
    }

    /**
     * The node was placed: it takes the next place order of a parent that is laying out, and lays
     * out its own children.
     */
    public final void onNodePlaced() {
        this.placed = true;
        LayoutTreeNode parent = this.outerDelegate.rootNode.parent;
        if (parent == null) {
            this.depth = 0;
        } else {
            LayoutDelegate parentDelegate = parent.layoutDelegate;
            NodeLayoutState laying = this.lookahead ? NodeLayoutState.LookaheadLayingOut : NodeLayoutState.LayingOut;
            if (parentDelegate.layoutState == laying) {
                this.depth = parentDelegate.counter;
                parentDelegate.counter++;
            }
        }
        layoutChildren();
    }

    /**
     * Places the children when the layout is pending (or pending for alignment), then gathers the
     * alignment lines again when they are dirty and needed.
     */
    public final void layoutChildren() {
        this.alignmentLines.updateAlignmentParent();
        if (this.layoutPendingForAlignment || (this.layoutPending && !coordinator().placingForAlignment)) {
            this.layoutPending = false;
            LayoutDelegate delegate = this.outerDelegate;
            NodeLayoutState previous = delegate.layoutState;
            if (this.lookahead) {
                delegate.layoutState = NodeLayoutState.LookaheadLayingOut;
                new LayoutLambda(this, 0).invoke();
            } else {
                delegate.layoutState = NodeLayoutState.LayingOut;
                delegate.counter = 0;
                ItemVector children = delegate.rootNode.children();
                for (int i = 0; i < children.size; i++) {
                    MeasureTarget child = ((LayoutTreeNode) children.content[i]).layoutDelegate.measurePassDelegate;
                    child.prevDepth = child.depth;
                    child.depth = Integer.MAX_VALUE;
                    if (child.measuredByParent == UsageState.InLayoutBlock) {
                        child.measuredByParent = UsageState.NotUsed;
                    }
                }
                coordinator().measureResult().dispatch();
                for (int i = 0; i < children.size; i++) {
                    MeasureTarget child = ((LayoutTreeNode) children.content[i]).layoutDelegate.measurePassDelegate;
                    if (child.prevDepth != child.depth && child.depth == Integer.MAX_VALUE) {
                        child.remeasure(false);
                    }
                }
            }
            delegate.layoutState = previous;
        }
        if (this.alignmentLines.dirty && this.alignmentLines.needsRemeasure()) {
            this.alignmentLines.resetLines();
        }
        this.layoutPendingForAlignment = false;
    }

    /**
     * Called for a child its parent's layout did not place this time: the child and its subtree are
     * marked not placed (inLookahead tells which pass asked), so they are measured and placed anew
     * when they come back.
     */
    public final void remeasure(boolean inLookahead) {
        this.placed = false;
        this.measurePending = true;
        ItemVector children = this.outerDelegate.rootNode.children();
        for (int i = 0; i < children.size; i++) {
            LayoutDelegate child = ((LayoutTreeNode) children.content[i]).layoutDelegate;
            (this.lookahead ? child.lookaheadPassDelegate : child.measurePassDelegate).remeasure(inLookahead);
        }
    }
}
