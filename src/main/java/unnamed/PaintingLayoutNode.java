/*
 * Acts as the innermost coordinator of a layout tree node: measuring, intrinsic sizes and
 * alignment lines go to the node's measure policy or measure pass, while drawing and hit testing
 * walk the node's z-sorted children. A tail modifier node, whose coordinator points back here, is
 * what getTail returns. A lookahead delegate exists from construction when the node has a
 * lookahead root, or is made later by ensureLookaheadDelegate. When that delegate is set,
 * alignment lines come from it instead of the measure pass.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintingLayoutNode extends TextLayoutResultValue {
    /**
     * Built once in the static block: red, stroke width 1. performDraw uses it to outline this
     * node when the owner shows layout bounds.
     */
    public static final PaintHolder layoutBoundsPaint;
    public final TailChainNode hitTestState;
    /**
     * Null until the node has a lookahead root or ensureLookaheadDelegate runs.
     */
    public InnerLookaheadPass delegate;

    static {
        PaintHolder paint = JobFactory.newPaint();
        paint.setColorValue(Color2.Red);
        ((Paint) paint.paint).setStrokeWidth(1.0F);
        paint.setPaintStyle(1);
        layoutBoundsPaint = paint;
    }

    public PaintingLayoutNode(LayoutTreeNode layoutNode) {
        super(layoutNode);
        TailChainNode tail = new TailChainNode();
        tail.aggregateKinds = 0;
        this.hitTestState = tail;
        this.hitTestState.coordinator = this;
        this.delegate = layoutNode.lookaheadRoot != null ? new InnerLookaheadPass(this) : null;
    }

    @Override
    public final void ensureLookaheadDelegate() {
        // A delegate made by the constructor or an earlier call is kept, so repeated calls don't
        // replace it.
        if (this.delegate == null) {
            this.delegate = new InnerLookaheadPass(this);
        }
    }

    @Override
    public final LookaheadDelegate getLookaheadDelegate() {
        return this.delegate;
    }

    @Override
    public final AbstractSubscriber getTail() {
        return this.hitTestState;
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        // The helper supplies both the policy and the node, and the policy gets that node's outer
        // coordinator, its child measurables and the given size; the other three intrinsic methods
        // follow the same path.
        IntrinsicsHelper intrinsics = layoutNode.intrinsics();
        LayoutMeasurePolicy rules = intrinsics.measurePolicy();
        LayoutTreeNode node = (LayoutTreeNode) intrinsics.node;
        return rules.minIntrinsicWidth((TextLayoutResultValue) node.nodes.outerCoordinator, node.childMeasurables(), height);
    }

    @Override
    public final void hitTestChild(HitTestSource source, long position, HitResults results, int pointerType, boolean inLayer) {
        LayoutTreeNode layoutNode = this.layoutNode;
        int hit;
        // Children are tested only when source allows them and the pointer is inside the layer
        // bounds, or, for pointer type 1, near the minimum touch target. Masking off the sign bit
        // and comparing with the infinity bit pattern is true only for finite floats, so an
        // infinite or NaN distance gives no hit.
        if (source.shouldHitTestChildren(layoutNode)) {
            if (withinLayerBounds(position)) {
                hit = 1;
            } else if (pointerType == 1
                    && (Float.floatToRawIntBits(distanceInMinimumTouchTarget(position, minimumTouchTargetSize())) & 0x7fffffff) < 2139095040) {
                // A touch close enough to the minimum touch target still hits, but outside the layer
                hit = 1;
                inLayer = false;
            } else {
                hit = 0;
            }
        } else {
            hit = 0;
        }
        if (hit != 0) {
            // Restored after the loop, so a sibling that shares input can move hitDepth without
            // the change reaching the caller.
            int savedDepth = results.hitDepth;
            ItemVector children = layoutNode.zSortedChildren();
            Object[] content = children.content;
            // Walking from the end of the z-sorted list tests the topmost child first; unplaced
            // children are skipped.
            nextChild: for (int index = children.size - 1; index >= 0; index--) {
                LayoutTreeNode child = (LayoutTreeNode) content[index];
                if (child.isPlaced()) {
                    source.childHitTest(child, position, results, pointerType, inLayer);
                    long distance = results.findBestHitDistance();
                    // A negative, in-layer distance that is not only in expanded bounds is taken
                    // as a direct hit; any other result lets the loop try the next child below. A
                    // direct hit stops the loop unless a pointer-input node of the child shares
                    // input with siblings.
                    if (HitDistance.distance(distance) < 0.0F && HitDistance.isInLayer(distance) && !HitDistance.isInExpandedBounds(distance)) {
                        TextLayoutResultValue coordinator = (TextLayoutResultValue) child.nodes.outerCoordinator;
                        AbstractSubscriber head = coordinator.headNode(NodeKinds.maskOf(16));
                        if (head == null || !head.attached) {
                            break;
                        }
                        if (!head.node.attached) {
                            InternalErrors.illegalState("visitLocalDescendants called on an unattached node");
                        }
                        AbstractSubscriber current = head.node;
                        // Each node with bit 0x10 in kinds is visited from head.node down the
                        // child chain, but only if aggregateKinds shows the bit; without it the
                        // direct hit ends the walk at the break below.
                        if ((current.aggregateKinds & 0x10) != 0) {
                            for (; current != null; current = current.child) {
                                if ((current.kinds & 0x10) != 0) {
                                    AbstractSubscriber candidate = current;
                                    ItemVector stack = null;
                                    while (candidate != null) {
                                        if (candidate instanceof PointerInputNode) {
                                            if (((PointerInputNode) candidate).sharePointerInputWithSiblings()) {
                                                // Keep this child's hits and go on with the siblings below it
                                                results.hitDepth = results.values.size - 1;
                                                continue nextChild;
                                            }
                                        } else if ((candidate.kinds & 0x10) != 0 && candidate instanceof DelegatingModifierNode) {
                                            AbstractSubscriber delegateNode = ((DelegatingModifierNode) candidate).delegate;
                                            int matches = 0;
                                            for (; delegateNode != null; delegateNode = delegateNode.child) {
                                                if ((delegateNode.kinds & 0x10) != 0) {
                                                    if (++matches == 1) {
                                                        candidate = delegateNode;
                                                    } else {
                                                        if (stack == null) {
                                                            stack = new ItemVector(new AbstractSubscriber[16]);
                                                        }
                                                        if (candidate != null) {
                                                            stack.add(candidate);
                                                            candidate = null;
                                                        }
                                                        stack.add(delegateNode);
                                                    }
                                                }
                                            }
                                            if (matches == 1) {
                                                continue;
                                            }
                                        }
                                        // When this yields null the while loop ends and the next
                                        // node in the chain is checked.
                                        candidate = NodeStacks.pop(stack);
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
            }
            results.hitDepth = savedDepth;
            return;
        }
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        IntrinsicsHelper intrinsics = layoutNode.intrinsics();
        LayoutMeasurePolicy rules = intrinsics.measurePolicy();
        LayoutTreeNode node = (LayoutTreeNode) intrinsics.node;
        return rules.minIntrinsicHeight((TextLayoutResultValue) node.nodes.outerCoordinator, node.childMeasurables(), width);
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        IntrinsicsHelper intrinsics = layoutNode.intrinsics();
        LayoutMeasurePolicy rules = intrinsics.measurePolicy();
        LayoutTreeNode node = (LayoutTreeNode) intrinsics.node;
        return rules.maxIntrinsicWidth((TextLayoutResultValue) node.nodes.outerCoordinator, node.childMeasurables(), height);
    }

    @Override
    public final Placeable measure(long constraints) {
        l0(constraints);
        LayoutTreeNode layoutNode = this.layoutNode;
        ItemVector children = layoutNode.children();
        Object[] content = children.content;
        int size = children.size;
        // Every direct child's flag is reset before the policy runs, so marks from an earlier pass
        // don't carry into this one.
        for (int i = 0; i < size; i++) {
            ((LayoutTreeNode) content[i]).layoutDelegate.measurePassDelegate.measuredByParent = UsageState.NotUsed;
        }
        setMeasureResult(layoutNode.measurePolicy.measure(this, layoutNode.childMeasurables(), constraints));
        onMeasured();
        return this;
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        IntrinsicsHelper intrinsics = layoutNode.intrinsics();
        LayoutMeasurePolicy rules = intrinsics.measurePolicy();
        LayoutTreeNode node = (LayoutTreeNode) intrinsics.node;
        return rules.maxIntrinsicHeight((TextLayoutResultValue) node.nodes.outerCoordinator, node.childMeasurables(), width);
    }

    @Override
    public final void performDraw(DrawingCanvas canvas, GraphicsLayer graphicsLayer) {
        LayoutTreeNode layoutNode = this.layoutNode;
        AndroidOwnerView owner = OwnerLookup.requireOwner(layoutNode);
        ItemVector children = layoutNode.zSortedChildren();
        Object[] content = children.content;
        int size = children.size;
        // Drawing goes from first to last in z-sorted order, so later children paint over earlier
        // ones.
        for (int i = 0; i < size; i++) {
            LayoutTreeNode child = (LayoutTreeNode) content[i];
            if (child.isPlaced()) {
                child.draw(canvas, graphicsLayer);
            }
        }
        // The right edge comes from the high 32 bits and the bottom from the low 32 bits, inset by
        // 0.5 so the 1-pixel stroke stays inside: for 100 and 40 the rectangle spans (0.5, 0.5) to
        // (99.5, 39.5).
        if (owner.getShowLayoutBounds()) {
            long bounds = this.j;
            canvas.drawRect(0.5F, 0.5F, (int) (bounds >> 32) - 0.5F, (int) (bounds & 0xffffffffL) - 0.5F, layoutBoundsPaint);
        }
    }

    @Override
    public final void j0(long position, float zIndex, OneArgFunction layerBlock) {
        placeSelf(position, zIndex, layerBlock);
        // A shallow placement stops after placeSelf and does not report the placement to the
        // measure pass.
        if (shallowPlacing) {
            return;
        }
        layoutNode.layoutDelegate.measurePassDelegate.onNodePlaced();
    }

    @Override
    public final int calculateAlignmentLine(AlignmentLine alignmentLine) {
        InnerLookaheadPass lookahead = this.delegate;
        if (lookahead != null) {
            return lookahead.calculateAlignmentLine(alignmentLine);
        }
        MeasureTarget pass = layoutNode.layoutDelegate.measurePassDelegate;
        NodeLayoutState state = pass.outerDelegate.layoutState;
        AlignmentLineState lines = pass.alignmentLines;
        // While measuring, the line is marked as needed for measurement, and dirty lines also set
        // both layout-pending flags; in any other state it is marked as needed for layout.
        if (state == NodeLayoutState.Measuring) {
            lines.measureRequired = true;
            if (lines.dirty) {
                pass.layoutPending = true;
                pass.layoutPendingForAlignment = true;
            }
        } else {
            lines.layoutRequired = true;
        }
        SessionHolder placer = pass.coordinator();
        // The earlier value is put back after layoutChildren, so a nested query leaves an outer
        // true flag in place. A line that was never reported yields Integer.MIN_VALUE.
        boolean wasPlacing = placer.placingForAlignment;
        placer.placingForAlignment = true;
        pass.layoutChildren();
        placer.placingForAlignment = wasPlacing;
        Integer value = (Integer) lines.lines.get(alignmentLine);
        if (value != null) {
            return value;
        }
        return Integer.MIN_VALUE;
    }
}
