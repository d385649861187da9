package unnamed;

/**
 * A node coordinator: it measures, places, draws and hit-tests one layer of a layout node (the
 * node's own content in PaintingLayoutNode), and is the layout coordinates of that node. It is
 * placed at position in the coordinator that wraps it (wrappedBy); wrapped is the one it wraps.
 * Offsets are two floats packed in a long (x high, y low); positions and sizes two ints.
 */
public abstract class TextLayoutResultValue extends SessionHolder implements MediaSession2 {
    public final LayoutTreeNode layoutNode;
    public TextLayoutResultValue wrapped;
    public TextLayoutResultValue wrappedBy;
    public Layer layer;
    public long position;
    public float zIndex;
    private SceneSettings result;

    public TextLayoutResultValue(LayoutTreeNode layoutNode) {
        this.layoutNode = layoutNode;
    }

    /** Makes the lookahead delegate when the node comes under a lookahead root. */
    public abstract void ensureLookaheadDelegate();

    /** The delegate that measures and places this coordinator in the lookahead pass, or null. */
    public abstract LookaheadDelegate getLookaheadDelegate();

    /** The last modifier node this coordinator covers. */
    public abstract AbstractSubscriber getTail();

    public abstract Placeable measure(long constraints);

    public abstract int minIntrinsicWidth(int height);

    public abstract int minIntrinsicHeight(int width);

    public abstract int maxIntrinsicWidth(int height);

    public abstract int maxIntrinsicHeight(int width);

    /** Draws this coordinator's own content; the canvas is already at its position. */
    public abstract void performDraw(DrawingCanvas canvas, GraphicsLayer graphicsLayer);

    public abstract void hitTestChild(HitTestSource source, long position, HitResults results, int pointerType, boolean inLayer);

    @Override
    public final SessionHolder child() {
        return this.wrapped;
    }

    @Override
    public final SessionHolder getParent() {
        return this.wrappedBy;
    }

    @Override
    public final LayoutTreeNode getLayoutNode() {
        return this.layoutNode;
    }

    @Override
    public final MediaSession2 getCoordinates() {
        return this;
    }

    @Override
    public final long position() {
        return this.position;
    }

    @Override
    public final SceneSettings measureResult() {
        SceneSettings result = this.result;
        if (result == null) {
            throw new IllegalStateException("Asking for measurement result of unmeasured layout modifier");
        }
        return result;
    }

    @Override
    public final void replace() {
        j0(this.position, this.zIndex, null);
    }

    /**
     * Takes the result of a measure: its width and height become the measured size, and a change
     * of its alignment lines marks the node's lines dirty.
     */
    public final void setMeasureResult(SceneSettings result) {
        SceneSettings old = this.result;
        this.result = result;
        k0((long) result.getStatusCode() << 32 | result.getRetryCount() & 0xffffffffL);
        java.util.Map lines = result.getHeaders();
        if ((lines != null && !lines.isEmpty()) || (old != null && old.getHeaders() != null && !old.getHeaders().isEmpty())) {
            if (old == null || !java.util.Objects.equals(lines, old.getHeaders())) {
                this.layoutNode.layoutDelegate.measurePassDelegate.alignmentLines.markDirty();
            }
        }
    }

    /** After a measure the node has to be laid out again. */
    public final void onMeasured() {
        this.layoutNode.layoutDelegate.measurePassDelegate.layoutPending = true;
    }

    /**
     * Stores where this coordinator is placed. When it moves, the alignment lines it gives its
     * parent are at other positions, so the parent's lines become dirty.
     */
    public final void placeSelf(long position, float zIndex, OneArgFunction layerBlock) {
        if (!IntOffset.areEqual(this.position, position)) {
            this.position = position;
            LayoutTreeNode parent = this.layoutNode.parent;
            SceneSettings result = this.result;
            if (parent != null && result != null && result.getHeaders() != null && !result.getHeaders().isEmpty()) {
                parent.layoutDelegate.measurePassDelegate.alignmentLines.markDirty();
            }
        }
        this.zIndex = zIndex;
    }

    /** The first node of the kinds in mask in this coordinator's part of the chain, or null. */
    public final AbstractSubscriber headNode(int mask) {
        AbstractSubscriber tail = getTail();
        TextLayoutResultValue outer = this.wrappedBy;
        AbstractSubscriber start = outer != null && outer.layoutNode == this.layoutNode ? outer.getTail().child : this.layoutNode.nodes.head;
        for (AbstractSubscriber node = start; node != null; node = node.child) {
            if ((node.kinds & mask) != 0) {
                return node;
            }
            if (node == tail) {
                break;
            }
        }
        return null;
    }

    /** Draws this coordinator at its position, through its draw nodes when it has any. */
    public final void draw(DrawingCanvas canvas, GraphicsLayer graphicsLayer) {
        float x = (int) (this.position >> 32);
        float y = (int) (this.position & 0xffffffffL);
        canvas.translate(x, y);
        AbstractSubscriber head = headNode(4);
        if (head == null) {
            performDraw(canvas, graphicsLayer);
        } else {
            this.layoutNode.drawScope().draw(canvas, this.j, this, head, graphicsLayer);
        }
        canvas.translate(-x, -y);
    }

    /** Coordinates read while the parent places this node make the parent lay out again when they move. */
    /**
     * Asks for a redraw of what this coordinator draws: the nearest layer of this coordinator or
     * of those wrapping it is queued; with none, the owner view draws again.
     */
    public final void invalidateLayer() {
        for (TextLayoutResultValue coordinator = this; coordinator != null; coordinator = coordinator.wrappedBy) {
            if (coordinator.layer != null) {
                ((RenderLayer) coordinator.layer).invalidateParent();
                return;
            }
        }
        AndroidOwnerView owner = this.layoutNode.owner;
        if (owner != null) {
            owner.invalidate();
        }
    }

    public final void markCoordinatesUsed() {
        LayoutTreeNode parent = this.layoutNode.parent;
        if (parent != null) {
            NodeLayoutState state = parent.layoutDelegate.layoutState;
            if (state == NodeLayoutState.LayingOut || state == NodeLayoutState.LookaheadLayingOut) {
                this.layoutNode.layoutDelegate.coordinatesAccessedDuringPlacement = true;
            }
        }
    }

    // ---- hit testing ----

    /** Whether position is a finite point, inside the bounds when a layer clips to them. */
    public final boolean withinLayerBounds(long position) {
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) (position & 0xffffffffL));
        if (Float.isInfinite(x) || Float.isNaN(x) || Float.isInfinite(y) || Float.isNaN(y)) {
            return false;
        }
        return this.layer == null || (x >= 0.0F && y >= 0.0F && x < (int) (this.j >> 32) && y < (int) (this.j & 0xffffffffL));
    }

    /** The minimum touch target, 48 dp each way, as a packed float size. */
    public final long minimumTouchTargetSize() {
        float side = 48.0F * getDensity();
        return (long) Float.floatToRawIntBits(side) << 32 | Float.floatToRawIntBits(side) & 0xffffffffL;
    }

    /**
     * The squared distance of pointer from the bounds when it lies in the band that widens a small
     * node to the minimum touch target; infinity when outside it or when the node is big enough.
     */
    public final float distanceInMinimumTouchTarget(long pointer, long minimumTouchTargetSize) {
        float width = (int) (this.j >> 32);
        float height = (int) (this.j & 0xffffffffL);
        float minWidth = Float.intBitsToFloat((int) (minimumTouchTargetSize >> 32));
        float minHeight = Float.intBitsToFloat((int) (minimumTouchTargetSize & 0xffffffffL));
        if (width >= minWidth && height >= minHeight) {
            return Float.POSITIVE_INFINITY;
        }
        float bandX = Math.max(0.0F, (minWidth - width) / 2.0F);
        float bandY = Math.max(0.0F, (minHeight - height) / 2.0F);
        float x = Float.intBitsToFloat((int) (pointer >> 32));
        float y = Float.intBitsToFloat((int) (pointer & 0xffffffffL));
        float dx = Math.max(0.0F, x < 0.0F ? -x : x - width);
        float dy = Math.max(0.0F, y < 0.0F ? -y : y - height);
        if ((bandX > 0.0F || bandY > 0.0F) && dx <= bandX && dy <= bandY) {
            return dx * dx + dy * dy;
        }
        return Float.POSITIVE_INFINITY;
    }

    // ---- layout coordinates ----

    @Override
    public final boolean isAttached() {
        return getTail().attached;
    }

    @Override
    public final long getSize() {
        return this.j;
    }

    @Override
    public final MediaSession2 getParentCoordinates() {
        if (!isAttached()) {
            throw new IllegalStateException("LayoutCoordinate operations are only valid when isAttached is true");
        }
        markCoordinatesUsed();
        return this.layoutNode.nodes.outerCoordinator.wrappedBy;
    }

    private static TextLayoutResultValue toCoordinator(MediaSession2 coordinates) {
        if (coordinates instanceof LayoutCoordinatesWrapper) {
            return ((LayoutCoordinatesWrapper) coordinates).node.coordinator;
        }
        return (TextLayoutResultValue) coordinates;
    }

    private TextLayoutResultValue root() {
        TextLayoutResultValue root = this;
        while (root.wrappedBy != null) {
            root = root.wrappedBy;
        }
        return root;
    }

    /** The nearest coordinator that this one and other are both inside. */
    public final TextLayoutResultValue findCommonAncestor(TextLayoutResultValue other) {
        if (other.layoutNode == this.layoutNode) {
            // Of two coordinators of one node, the outer one wraps the inner one.
            for (TextLayoutResultValue inner = this; inner != null && inner.layoutNode == this.layoutNode; inner = inner.wrapped) {
                if (inner == other) {
                    return this;
                }
            }
            return other;
        }
        LayoutTreeNode first = this.layoutNode;
        LayoutTreeNode second = other.layoutNode;
        while (first.depth > second.depth) {
            first = first.parent;
        }
        while (second.depth > first.depth) {
            second = second.parent;
        }
        while (first != second) {
            first = first.parent;
            second = second.parent;
            if (first == null || second == null) {
                throw new IllegalArgumentException("layouts are not part of the same hierarchy");
            }
        }
        if (second == other.layoutNode) {
            return other;
        }
        if (first == this.layoutNode) {
            return this;
        }
        return first.nodes.innerCoordinator;
    }

    /** A local position as a position in the wrapping coordinator: through the layer, then moved. */
    @Override
    public final long toParentPosition(long relativeToLocal) {
        long mapped = relativeToLocal;
        if (this.layer != null) {
            RenderLayer layer = (RenderLayer) this.layer;
            float[] matrix = layer.updateMatrix();
            if (!layer.isDirty) {
                mapped = MatrixUtils.map(mapped, matrix);
            }
        }
        return OffsetMath.plusIntOffset(mapped, this.position);
    }

    /** A position in the wrapping coordinator as a local one: moved back, then through the inverse layer. */
    public final long fromParentPosition(long relativeToParent) {
        long moved = OffsetMath.minus(relativeToParent, (long) Float.floatToRawIntBits((int) (this.position >> 32)) << 32
                | Float.floatToRawIntBits((int) (this.position & 0xffffffffL)) & 0xffffffffL);
        if (this.layer != null) {
            RenderLayer layer = (RenderLayer) this.layer;
            float[] inverse = layer.getInverseMatrix();
            if (inverse != null && !layer.isDirty) {
                moved = MatrixUtils.map(moved, inverse);
            }
        }
        return moved;
    }

    private long ancestorToLocal(TextLayoutResultValue ancestor, long offset) {
        if (ancestor == this) {
            return offset;
        }
        TextLayoutResultValue parent = this.wrappedBy;
        if (parent == null || ancestor == parent) {
            return fromParentPosition(offset);
        }
        return fromParentPosition(parent.ancestorToLocal(ancestor, offset));
    }

    @Override
    public final long localPositionOf(MediaSession2 source, long relativeToSource) {
        if (source instanceof LayoutCoordinatesWrapper) {
            // A lookahead source answers the reverse question, which is then negated.
            ((LayoutCoordinatesWrapper) source).node.coordinator.markCoordinatesUsed();
            return source.localPositionOf(this, relativeToSource ^ 0x8000000080000000L) ^ 0x8000000080000000L;
        }
        TextLayoutResultValue coordinator = toCoordinator(source);
        coordinator.markCoordinatesUsed();
        TextLayoutResultValue ancestor = findCommonAncestor(coordinator);
        long position = relativeToSource;
        while (coordinator != ancestor) {
            position = coordinator.toParentPosition(position);
            coordinator = coordinator.wrappedBy;
        }
        return ancestorToLocal(ancestor, position);
    }

    @Override
    public final long convertPosition(MediaSession2 sourceCoordinates, long sourcePosition) {
        return localPositionOf(sourceCoordinates, sourcePosition);
    }

    /** A local position as a position in the root coordinator. */
    public final long localToRoot(long relativeToLocal) {
        long position = relativeToLocal;
        for (TextLayoutResultValue coordinator = this; coordinator != null; coordinator = coordinator.wrappedBy) {
            position = coordinator.toParentPosition(position);
        }
        return position;
    }

    @Override
    public final long rootToLocal(long relativeToRoot) {
        return localPositionOf(root(), relativeToRoot);
    }

    @Override
    public final long localToWindow(long relativeToLocal) {
        markCoordinatesUsed();
        return OwnerLookup.requireOwner(this.layoutNode).calculatePositionInWindow(localToRoot(relativeToLocal));
    }

    @Override
    public final long windowToRoot(long relativeToWindow) {
        return OwnerLookup.requireOwner(this.layoutNode).calculateLocalPosition(relativeToWindow);
    }

    @Override
    public final long screenToLocal(long relativeToScreen) {
        return localPositionOf(root(), OwnerLookup.requireOwner(this.layoutNode).screenToLocal(relativeToScreen));
    }

    @Override
    public final void transformToScreen(float[] matrix) {
        transformToAncestor(root(), matrix);
        OwnerLookup.requireOwner(this.layoutNode).localToScreen(matrix);
    }

    /** Makes matrix map positions in source to positions here. */
    @Override
    public final void transformFrom(MediaSession2 source, float[] matrix) {
        TextLayoutResultValue coordinator = toCoordinator(source);
        coordinator.markCoordinatesUsed();
        TextLayoutResultValue ancestor = findCommonAncestor(coordinator);
        MatrixUtils.reset(matrix);
        coordinator.transformToAncestor(ancestor, matrix);
        transformFromAncestor(ancestor, matrix);
    }

    // Each step up is applied after what matrix already does: matrix = step x matrix.
    private void transformToAncestor(TextLayoutResultValue ancestor, float[] matrix) {
        for (TextLayoutResultValue coordinator = this; coordinator != ancestor && coordinator != null; coordinator = coordinator.wrappedBy) {
            if (coordinator.layer != null) {
                RenderLayer layer = (RenderLayer) coordinator.layer;
                float[] layerMatrix = layer.updateMatrix();
                if (!layer.isDirty) {
                    preConcat(matrix, layerMatrix);
                }
            }
            float[] step = MatrixUtils.create();
            MatrixUtils.translate(step, (int) (coordinator.position >> 32), (int) (coordinator.position & 0xffffffffL));
            preConcat(matrix, step);
        }
    }

    private void transformFromAncestor(TextLayoutResultValue ancestor, float[] matrix) {
        if (ancestor == this) {
            return;
        }
        this.wrappedBy.transformFromAncestor(ancestor, matrix);
        float[] step = MatrixUtils.create();
        MatrixUtils.translate(step, -(int) (this.position >> 32), -(int) (this.position & 0xffffffffL));
        preConcat(matrix, step);
        if (this.layer != null) {
            RenderLayer layer = (RenderLayer) this.layer;
            float[] inverse = layer.getInverseMatrix();
            if (inverse != null && !layer.isDirty) {
                preConcat(matrix, inverse);
            }
        }
    }

    // matrix = step x matrix, both 4x4 column-major as MatrixUtils keeps them.
    private static void preConcat(float[] matrix, float[] step) {
        float[] product = new float[16];
        for (int column = 0; column < 4; column++) {
            for (int row = 0; row < 4; row++) {
                float sum = 0.0F;
                for (int k = 0; k < 4; k++) {
                    sum += step[k * 4 + row] * matrix[column * 4 + k];
                }
                product[column * 4 + row] = sum;
            }
        }
        System.arraycopy(product, 0, matrix, 0, 16);
    }

    /** The bounds of source as a rect here; clipBounds clips them to each layer's bounds on the way. */
    @Override
    public final TextBounds localBoundingBoxOf(MediaSession2 source, boolean clipBounds) {
        if (!isAttached()) {
            throw new IllegalStateException("LayoutCoordinate operations are only valid when isAttached is true");
        }
        if (!source.isAttached()) {
            throw new IllegalStateException("LayoutCoordinates " + source + " is not attached!");
        }
        TextLayoutResultValue coordinator = toCoordinator(source);
        coordinator.markCoordinatesUsed();
        TextLayoutResultValue ancestor = findCommonAncestor(coordinator);
        long size = source.getSize();
        float[] bounds = {0.0F, 0.0F, (int) (size >> 32), (int) (size & 0xffffffffL)};
        while (coordinator != ancestor) {
            coordinator.rectInParent(bounds, clipBounds);
            if (bounds[0] >= bounds[2] || bounds[1] >= bounds[3]) {
                return new TextBounds(0.0F, 0.0F, 0.0F, 0.0F);
            }
            coordinator = coordinator.wrappedBy;
        }
        ancestorToLocal(ancestor, bounds, clipBounds);
        return new TextBounds(bounds[0], bounds[1], bounds[2], bounds[3]);
    }

    // bounds (left, top, right, bottom) here as bounds in the wrapping coordinator.
    private void rectInParent(float[] bounds, boolean clipBounds) {
        if (this.layer != null) {
            if (clipBounds) {
                clip(bounds, (int) (this.j >> 32), (int) (this.j & 0xffffffffL));
            }
            RenderLayer layer = (RenderLayer) this.layer;
            float[] matrix = layer.updateMatrix();
            if (!layer.isDirty) {
                mapBounds(bounds, matrix);
            }
        }
        float x = (int) (this.position >> 32);
        float y = (int) (this.position & 0xffffffffL);
        bounds[0] += x;
        bounds[1] += y;
        bounds[2] += x;
        bounds[3] += y;
    }

    private void ancestorToLocal(TextLayoutResultValue ancestor, float[] bounds, boolean clipBounds) {
        if (ancestor == this) {
            return;
        }
        if (this.wrappedBy != null) {
            this.wrappedBy.ancestorToLocal(ancestor, bounds, clipBounds);
        }
        float x = (int) (this.position >> 32);
        float y = (int) (this.position & 0xffffffffL);
        bounds[0] -= x;
        bounds[1] -= y;
        bounds[2] -= x;
        bounds[3] -= y;
        if (this.layer != null) {
            RenderLayer layer = (RenderLayer) this.layer;
            float[] inverse = layer.getInverseMatrix();
            if (inverse != null && !layer.isDirty) {
                mapBounds(bounds, inverse);
            }
            if (clipBounds) {
                clip(bounds, (int) (this.j >> 32), (int) (this.j & 0xffffffffL));
            }
        }
    }

    private static void clip(float[] bounds, float width, float height) {
        bounds[0] = Math.max(bounds[0], 0.0F);
        bounds[1] = Math.max(bounds[1], 0.0F);
        bounds[2] = Math.min(bounds[2], width);
        bounds[3] = Math.min(bounds[3], height);
    }

    // The four corners through matrix; the bounds become the box around them.
    private static void mapBounds(float[] bounds, float[] matrix) {
        float left = Float.POSITIVE_INFINITY;
        float top = Float.POSITIVE_INFINITY;
        float right = Float.NEGATIVE_INFINITY;
        float bottom = Float.NEGATIVE_INFINITY;
        for (int corner = 0; corner < 4; corner++) {
            float x = corner % 2 == 0 ? bounds[0] : bounds[2];
            float y = corner < 2 ? bounds[1] : bounds[3];
            long mapped = MatrixUtils.map((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL, matrix);
            float mx = Float.intBitsToFloat((int) (mapped >> 32));
            float my = Float.intBitsToFloat((int) (mapped & 0xffffffffL));
            left = Math.min(left, mx);
            top = Math.min(top, my);
            right = Math.max(right, mx);
            bottom = Math.max(bottom, my);
        }
        bounds[0] = left;
        bounds[1] = top;
        bounds[2] = right;
        bounds[3] = bottom;
    }
}
