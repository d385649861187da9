package unnamed;

/**
 * The lookahead delegate of a node's own coordinator: it measures the node's children through the
 * node's measure policy in the lookahead pass, and answers alignment lines from the lookahead pass.
 */
public final class InnerLookaheadPass extends LookaheadDelegate {
    public InnerLookaheadPass(PaintingLayoutNode coordinator) {
        super(coordinator);
    }

    @Override
    public final Placeable measure(long constraints) {
        l0(constraints);
        LayoutTreeNode layoutNode = this.coordinator.layoutNode;
        ItemVector children = layoutNode.children();
        for (int i = 0; i < children.size; i++) {
            ((LayoutTreeNode) children.content[i]).layoutDelegate.lookaheadPassDelegate.measuredByParent = UsageState.NotUsed;
        }
        setMeasureResult(layoutNode.measurePolicy.measure(this, layoutNode.childLookaheadMeasurables(), constraints));
        return this;
    }

    @Override
    public final void placeChildren() {
        this.coordinator.layoutNode.layoutDelegate.lookaheadPassDelegate.onNodePlaced();
    }

    /** As PaintingLayoutNode.calculateAlignmentLine, over the lookahead pass and its lines. */
    @Override
    public final int calculateAlignmentLine(AlignmentLine alignmentLine) {
        MeasureTarget pass = this.coordinator.layoutNode.layoutDelegate.lookaheadPassDelegate;
        AlignmentLineState lines = pass.alignmentLines;
        if (pass.outerDelegate.layoutState == NodeLayoutState.LookaheadMeasuring) {
            lines.measureRequired = true;
            if (lines.dirty) {
                pass.layoutPending = true;
                pass.layoutPendingForAlignment = true;
            }
        } else {
            lines.layoutRequired = true;
        }
        boolean wasPlacing = this.placingForAlignment;
        this.placingForAlignment = true;
        pass.layoutChildren();
        this.placingForAlignment = wasPlacing;
        Integer value = (Integer) lines.lines.get(alignmentLine);
        return value != null ? value : Integer.MIN_VALUE;
    }
}
