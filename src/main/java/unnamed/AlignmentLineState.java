/*
 * Tracks where alignment lines sit for one layout node, either for the measured pass (kind 0) or
 * for the lookahead pass (any other kind). resetLines rebuilds the line map from the children and
 * the node's own coordinator. recordLine translates a line from an inner coordinator into this
 * node's space and merges it in. markDirty carries the dirty mark up the parent chain and requests
 * remeasure or relayout on the way. updateAlignmentParent decides which node, this one or one
 * reached through the parents, is recorded as alignmentParent.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class AlignmentLineState {
    public final int kind;
    public final MeasureTarget node;
    /**
     * True until resetLines has rebuilt lines; markDirty sets it again.
     */
    public boolean dirty;
    /**
     * Maps each alignment line to its merged integer position in this node's space.
     */
    public final HashMap lines;
    public boolean layoutRequired;
    public boolean measureRequired;
    public MeasureTarget alignmentParent;

    public AlignmentLineState(MeasureTarget layoutNode, int i) {
        this.kind = i;
        this.node = layoutNode;
        this.dirty = true;
        this.lines = new HashMap();
    }

    public final boolean needsRemeasure() {
        return this.measureRequired || this.layoutRequired;
    }

    public final boolean hasAlignmentParent() {
        // The alignment parent is refreshed first, so the answer reflects the current flags up the
        // tree.
        updateAlignmentParent();
        return this.alignmentParent != null;
    }

    /**
     * Only a node with a parent requests remeasure or relayout and forwards the mark, so on the
     * root this only sets dirty; the recursion ends at the first node without a parent.
     */
    public final void markDirty() {
        this.dirty = true;
        MeasureTarget layoutNode = this.node;
        MeasureTarget q = layoutNode.parent();
        if (q != null) {
            if (this.measureRequired) {
                layoutNode.requestRemeasure();
            }
            if (this.layoutRequired) {
                layoutNode.requestLayout();
            }
            q.alignmentLines().markDirty();
        }
    }

    public final void resetLines() {
        HashMap hashMap = this.lines;
        hashMap.clear();
        // Each child is handed to a LineCallback bound to this state before the node's own lines
        // are added; putAll then overwrites any child entry for the same line.
        LineCallback lineCallback = new LineCallback(this, 0);
        MeasureTarget layoutNode = this.node;
        layoutNode.forEachChild(lineCallback);
        hashMap.putAll(linesOf(layoutNode.coordinator()));
        this.dirty = false;
    }

    public final Map linesOf(TextLayoutResultValue nodeCoordinator) {
        // Kind 0 reads the coordinator's measure result; other kinds read its lookahead delegate,
        // which must be present.
        switch (this.kind) {
            case 0:
                return nodeCoordinator.measureResult().getHeaders();
            default:
                LookaheadDelegate lookahead = nodeCoordinator.getLookaheadDelegate();
                lookahead.getClass();
                return lookahead.measureResult().getHeaders();
        }
    }

    public final int measuredPosition(TextLayoutResultValue nodeCoordinator, AlignmentLine alignmentLine) {
        switch (this.kind) {
            case 0:
                return nodeCoordinator.alignmentPosition(alignmentLine);
            default:
                SessionHolder placeable = nodeCoordinator.getLookaheadDelegate();
                placeable.getClass();
                return placeable.alignmentPosition(alignmentLine);
        }
    }

    public final void updateAlignmentParent() {
        // A node that needs measuring or layout becomes its own alignment parent. Otherwise the
        // parent's alignment parent is taken if it still needs work. Failing that, a current value
        // that is null or still needs work is kept, and a settled one is replaced by the alignment
        // parent found one level above it, after that level is refreshed.
        boolean needsRemeasure = needsRemeasure();
        MeasureTarget layoutNode = this.node;
        if (!needsRemeasure) {
            MeasureTarget q = layoutNode.parent();
            // A root that needs no work keeps its current value.
            if (q == null) {
                return;
            }
            layoutNode = q.alignmentLines().alignmentParent;
            if (layoutNode == null || !layoutNode.alignmentLines().needsRemeasure()) {
                MeasureTarget layoutNode3 = this.alignmentParent;
                if (layoutNode3 == null || layoutNode3.alignmentLines().needsRemeasure()) {
                    return;
                }
                MeasureTarget q2 = layoutNode3.parent();
                if (q2 != null) {
                    AlignmentLineState a = q2.alignmentLines();
                    if (a != null) {
                        a.updateAlignmentParent();
                    }
                }
                MeasureTarget q3 = layoutNode3.parent();
                if (q3 != null) {
                    AlignmentLineState a2 = q3.alignmentLines();
                    layoutNode = a2 != null ? a2.alignmentParent : null;
                } else {
                    layoutNode = null;
                }
            }
        }
        this.alignmentParent = layoutNode;
    }

    public final void recordLine(AlignmentLine alignmentLine, int i, TextLayoutResultValue nodeCoordinator) {
        // The line value is packed as a float offset with the same value in both halves, x in the
        // high 32 bits and y in the low 32 bits.
        float start = i;
        long high = ((long) Float.floatToRawIntBits(start)) << 32;
        long low = Float.floatToRawIntBits(start) & 4294967295L;
        while (true) {
            long position = high | low;
            while (true) {
                switch (this.kind) {
                    case 0:
                        // In the measured pass the offset is mapped through the coordinator's
                        // layer matrix, skipped while the layer is dirty, and the coordinator's
                        // integer position is then added.
                        Layer layer = nodeCoordinator.layer;
                        if (layer != null) {
                            RenderLayer renderLayer = (RenderLayer) layer;
                            float[] matrix = renderLayer.updateMatrix();
                            if (!renderLayer.isDirty) {
                                position = MatrixUtils.map(position, matrix);
                            }
                        }
                        position = OffsetMath.plusIntOffset(position, nodeCoordinator.position);
                        break;
                    default:
                        LookaheadDelegate lookahead = nodeCoordinator.getLookaheadDelegate();
                        lookahead.getClass();
                        long offset = lookahead.position;
                        // The lookahead position holds integers in each half, so each half is
                        // converted to float bits before the two offsets are added.
                        long x = Float.floatToRawIntBits((int) (offset >> 32));
                        position = Offsets.plus((Float.floatToRawIntBits((int) (offset & 4294967295L)) & 4294967295L) | (x << 32), position);
                        break;
                }
                // The walk steps to the wrapping coordinator and ends at the node's own
                // coordinator, whose offset is not added.
                nodeCoordinator = nodeCoordinator.wrappedBy;
                nodeCoordinator.getClass();
                if (!nodeCoordinator.equals(this.node.coordinator())) {
                    // a wrapping coordinator that defines the line restarts the offset from its own position
                    if (linesOf(nodeCoordinator).containsKey(alignmentLine)) {
                        float measuredPosition = measuredPosition(nodeCoordinator, alignmentLine);
                        high = ((long) Float.floatToRawIntBits(measuredPosition)) << 32;
                        low = Float.floatToRawIntBits(measuredPosition) & 4294967295L;
                        break;
                    }
                    continue;
                }
                // A HorizontalLine takes the y half and other lines take the x half. For example,
                // line value 10 in a coordinator at position (0, 5) with no layer, wrapped
                // directly by the node's coordinator, gives y = 15, so 15 is stored.
                int round = Math.round(alignmentLine instanceof HorizontalLine ? Float.intBitsToFloat((int) (position & 4294967295L)) : Float.intBitsToFloat((int) (position >> 32)));
                HashMap hashMap = this.lines;
                if (hashMap.containsKey(alignmentLine)) {
                    int intValue = ((Number) MapUtils.getValue(alignmentLine, hashMap)).intValue();
                    HorizontalLine first = Baselines.first;
                    // A line that is already present is combined with the new value by the line's
                    // merger rather than replaced.
                    round = ((Number) alignmentLine.merger.invoke(intValue, round)).intValue();
                }
                hashMap.put(alignmentLine, round);
                return;
            }
        }
    }
}
