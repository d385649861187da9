/*
 * Runs one of three layout steps for a MeasureTarget, chosen by kind each time invoke is called.
 * Kind 0 re-places the children of the target's layout delegate and remeasures children that were
 * not placed again. Kind 1 places the outer wrapper's lookahead delegate in a placement scope
 * resolved from the wrapper chain. Every other kind measures that delegate. Target and kind are
 * fixed at construction, so one instance can be invoked repeatedly.
 */
package unnamed;

/**
 * Action2 that dispatches on kind over a MeasureTarget; every kind returns Unit.INSTANCE.
 */
public final class LayoutLambda extends LambdaBase implements Action2 {
    /**
     * Node whose outer delegate supplies the children, coordinator, placePosition and constraints
     * read by invoke.
     */
    public final MeasureTarget target;
    /**
     * Selects the branch in invoke: 0 and 1 have their own branches, and every other value,
     * negatives included, measures.
     */
    public final int kind;

    public LayoutLambda(MeasureTarget measurePassDelegate, int kind) {
        super(0);
        this.kind = kind;
        this.target = measurePassDelegate;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        MeasureTarget measurePassDelegate = this.target;
        switch (i) {
            case 0: {
                // Resetting the counter starts a fresh pass. The loop then saves each child's
                // depth in prevDepth and parks depth at Integer.MAX_VALUE, so a child whose depth
                // is still MAX_VALUE after dispatch was not placed in this pass.
                LayoutDelegate measurePass = measurePassDelegate.outerDelegate;
                measurePass.counter = 0;
                ItemVector bi = measurePass.rootNode.children();
                Object[] containers = bi.content;
                int size = bi.size;
                int i2 = 0;
                while (i2 < size) {
                    MeasureTarget measurePassDelegate2 = ((LayoutTreeNode) containers[i2]).layoutDelegate.lookaheadPassDelegate;
                    // getClass() here and in the later loops acts as a null check: a null delegate
                    // throws NullPointerException before any field is read.
                    measurePassDelegate2.getClass();
                    measurePassDelegate2.prevDepth = measurePassDelegate2.depth;
                    measurePassDelegate2.depth = Integer.MAX_VALUE;
                    // Usage recorded as InLayoutBlock is reset to NotUsed, so it has to be
                    // recorded again during this placement.
                    if (measurePassDelegate2.measuredByParent == UsageState.InLayoutBlock) {
                        measurePassDelegate2.measuredByParent = UsageState.NotUsed;
                    }
                    i2++;
                }
                LayoutTreeNode rootNode = measurePass.rootNode;
                ItemVector bi2 = rootNode.children();
                Object[] containers2 = bi2.content;
                int size2 = bi2.size;
                int i3 = 0;
                // This loop and the last one only null-check each child and its alignment line
                // state; they change no state.
                while (i3 < size2) {
                    MeasureTarget child = ((LayoutTreeNode) containers2[i3]).layoutDelegate.lookaheadPassDelegate;
                    child.getClass();
                    child.alignmentLines.getClass();
                    i3++;
                }
                // When the coordinator has a delegate, its placingForAlignment flag is copied to
                // the lookahead delegate of every measure owner before dispatch and reset to false
                // afterwards, so the flag holds only while the placement runs.
                SessionHolder z = measurePassDelegate.coordinator().delegate;
                if (z != null) {
                    boolean z2 = z.placingForAlignment;
                    NodeList bj = rootNode.getMeasureOwner();
                    int size3 = ((ItemVector) bj.items).size;
                    for (int i5 = 0; i5 < size3; i5++) {
                        SessionHolder measureOwner = ((TextLayoutResultValue) ((LayoutTreeNode) bj.get(i5)).nodes.outerCoordinator).getLookaheadDelegate();
                        if (measureOwner != null) {
                            measureOwner.placingForAlignment = z2;
                        }
                    }
                }
                LookaheadDelegate nodeSession = measurePassDelegate.coordinator().delegate;
                nodeSession.getClass();
                // Dispatching the measure result runs the placement that assigns new depths to the
                // children it places.
                nodeSession.measureResult().dispatch();
                if (measurePassDelegate.coordinator().delegate != null) {
                    NodeList bj2 = rootNode.getMeasureOwner();
                    int size4 = ((ItemVector) bj2.items).size;
                    for (int i6 = 0; i6 < size4; i6++) {
                        SessionHolder measureOwner2 = ((TextLayoutResultValue) ((LayoutTreeNode) bj2.get(i6)).nodes.outerCoordinator).getLookaheadDelegate();
                        if (measureOwner2 != null) {
                            measureOwner2.placingForAlignment = false;
                        }
                    }
                }
                ItemVector bi3 = rootNode.children();
                Object[] containers3 = bi3.content;
                int size5 = bi3.size;
                int i7 = 0;
                while (i7 < size5) {
                    MeasureTarget measurePassDelegate3 = ((LayoutTreeNode) containers3[i7]).layoutDelegate.lookaheadPassDelegate;
                    measurePassDelegate3.getClass();
                    int i8 = measurePassDelegate3.prevDepth;
                    int i9 = measurePassDelegate3.depth;
                    // Example: prevDepth 2 with depth still MAX_VALUE means the child was placed
                    // before but not in this pass, so remeasure(true) is requested. A child whose
                    // prevDepth was already MAX_VALUE is left alone.
                    if (i8 != i9 && i9 == Integer.MAX_VALUE) {
                        measurePassDelegate3.remeasure(true);
                    }
                    i7++;
                }
                ItemVector bi4 = rootNode.children();
                Object[] containers4 = bi4.content;
                int size6 = bi4.size;
                int i10 = 0;
                while (i10 < size6) {
                    MeasureTarget child2 = ((LayoutTreeNode) containers4[i10]).layoutDelegate.lookaheadPassDelegate;
                    child2.getClass();
                    AlignmentLineState childState = child2.alignmentLines;
                    childState.getClass();
                    childState.getClass();
                    i10++;
                }
                return unit;
            }
            case 1: {
                LayoutDelegate measurePass2 = measurePassDelegate.outerDelegate;
                boolean isDetached = MathUtils.isDetached(measurePass2.rootNode);
                PlacementScope x = null;
                // A detached node, or one with forceRemeasure set, takes the placement area of the
                // outer wrapper's wrappedBy directly. Otherwise the area comes from that
                // wrappedBy's lookahead delegate. If neither yields an area, the owner's placement
                // scope is used.
                if (isDetached || measurePass2.forceRemeasure) {
                    SessionHolder x2 = measurePass2.outerWrapper().wrappedBy;
                    if (x2 != null) {
                        x = x2.placementArea;
                    }
                } else {
                    TextLayoutResultValue textLayoutResultValue = measurePass2.outerWrapper().wrappedBy;
                    if (textLayoutResultValue != null) {
                        SessionHolder z4 = textLayoutResultValue.getLookaheadDelegate();
                        if (z4 != null) {
                            x = z4.placementArea;
                        }
                    }
                }
                PlacementScope placementArea = x == null ? OwnerLookup.requireOwner(measurePass2.rootNode).getPlacementScope() : x;
                LookaheadDelegate layoutOwner = measurePass2.outerWrapper().getLookaheadDelegate();
                layoutOwner.getClass();
                // Places the outer wrapper's lookahead delegate at the target's placePosition
                // within the resolved scope.
                PlacementScope.drawAt(placementArea, layoutOwner, measurePassDelegate.placePosition);
                return unit;
            }
            default: {
                LookaheadDelegate layoutOwner = measurePassDelegate.outerDelegate.outerWrapper().getLookaheadDelegate();
                layoutOwner.getClass();
                // Measures the outer wrapper's lookahead delegate with the constraints stored on
                // the target.
                layoutOwner.measure(measurePassDelegate.constraints);
                return unit;
            }
        }
    }
}
