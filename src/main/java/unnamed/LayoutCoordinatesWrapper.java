/*
 * Most coordinate conversions pass to the delegate's coordinator and shift the position by
 * getOffset. That offset is the gap between the delegate's lookahead position and its
 * coordinator's position, both measured against the root lookahead delegate. localPositionOf does
 * the work between two wrappers. It uses a common lookahead ancestor when one exists, and
 * otherwise goes through both root delegates. Offsets are packed longs with x in the high 32 bits
 * and y in the low 32 bits.
 */
package unnamed;

/**
 * Coordinates view of a LookaheadDelegate. Positions are combined as integer offsets of the
 * delegate and returned as float offsets.
 */
public final class LayoutCoordinatesWrapper implements MediaSession2 {
    public final LookaheadDelegate node;

    @Override
    public final boolean isAttached() {
        return this.node.coordinator.getTail().attached;
    }

    @Override
    public final void transformToScreen(float[] array) {
        this.node.coordinator.transformToScreen(array);
    }

    @Override
    public final long localPositionOf(MediaSession2 source, long pointOffset) {
        LookaheadDelegate node = this.node;
        // When both sides have a lookahead delegate under a common ancestor, the result is source
        // position + pointOffset (as converted by AlertDialogHelper.round) - target position, all
        // in that ancestor. Example: source at (10, 20), target at (4, 5) and point (1, 3) give
        // (7, 18).
        if (source instanceof LayoutCoordinatesWrapper) {
            LookaheadDelegate coordinatesWrapper = ((LayoutCoordinatesWrapper) source).node;
            TextLayoutResultValue sourceCoordinator = coordinatesWrapper.coordinator;

            sourceCoordinator.markCoordinatesUsed();
            LookaheadDelegate commonDelegate = node.coordinator.findCommonAncestor(sourceCoordinator).getLookaheadDelegate();
            if (commonDelegate != null) {
                long l1 = coordinatesWrapper.positionIn(commonDelegate, false);
                long l2 = AlertDialogHelper.round(pointOffset);
                long localPoint = IntOffset.minus(IntOffset.plus(l1, l2), node.positionIn(commonDelegate, false));
                // Integer offset repacked as a float offset
                return (long) Float.floatToRawIntBits((int) (localPoint >> 32)) << 32
                        | Float.floatToRawIntBits((int) (localPoint & 0xffffffffL)) & 0xffffffffL;
            }
            // Without such an ancestor, each side is moved into its root delegate's frame by
            // adding that root's own position. What is left to convert is passed to the
            // coordinators that wrap the two roots.
            LookaheadDelegate sourceRoot = ResourceUtils.rootDelegate(coordinatesWrapper);
            long ancestorPos = IntOffset.plus(
                    IntOffset.plus(coordinatesWrapper.positionIn(sourceRoot, false), sourceRoot.position),
                    AlertDialogHelper.round(pointOffset));
            LookaheadDelegate targetRoot = ResourceUtils.rootDelegate(node);
            long local = IntOffset.minus(ancestorPos,
                    IntOffset.plus(node.positionIn(targetRoot, false), targetRoot.position));
            long localX = Float.floatToRawIntBits((int) (local >> 32));
            long localPosition = Float.floatToRawIntBits((int) (local & 0xffffffffL)) & 0xffffffffL | localX << 32;
            TextLayoutResultValue targetParent = targetRoot.coordinator.wrappedBy;
            TextLayoutResultValue sourceParent = sourceRoot.coordinator.wrappedBy;
            return targetParent.localPositionOf(sourceParent, localPosition);
        } else {
            // The source is not a lookahead wrapper. This node's position relative to the root
            // lookahead coordinates, less the root's position, is added to the source's origin as
            // seen by the root coordinator's parent, or by the root coordinator itself when it has
            // no parent.
            LookaheadDelegate root = ResourceUtils.rootDelegate(node);
            TextLayoutResultValue rootCoordinator = root.coordinator;
            long srcOffset = this.localPositionOf(root.coordinates, pointOffset);
            long rootPosition = root.position;
            long rootX = Float.floatToRawIntBits((int) (rootPosition >> 32));
            long globalSrcOffset = OffsetMath.minus(srcOffset,
                    0xffffffffL & Float.floatToRawIntBits((int) (rootPosition & 0xffffffffL)) | rootX << 32);
            if (!rootCoordinator.getTail().attached) {
                ErrorReporter.illegalState("LayoutCoordinate operations are only valid when isAttached is true");
            }
            rootCoordinator.markCoordinatesUsed();
            TextLayoutResultValue parent = rootCoordinator.wrappedBy;
            return OffsetMath.plus(globalSrcOffset, (parent != null ? parent : rootCoordinator).localPositionOf(source, 0L));
        }
    }

    @Override
    public final void transformFrom(MediaSession2 source, float[] matrix) {
        this.node.coordinator.transformFrom(source, matrix);
    }

    @Override
    public final TextBounds localBoundingBoxOf(MediaSession2 discardOnShrink, boolean thisLayoutCoordinates) {
        return this.node.coordinator.localBoundingBoxOf(discardOnShrink, thisLayoutCoordinates);
    }

    @Override
    public final long getSize() {
        Placeable measured = this.node;
        // Width (h) goes in the high 32 bits and height (i) in the low 32 bits.
        return (long) measured.h << 32 | measured.i & 0xffffffffL;
    }

    /**
     * The offset is added before the coordinator converts to window space; screenToLocal and
     * windowToRoot add it after the coordinator's result.
     */
    @Override
    public final long localToWindow(long localPosition) {
        return this.node.coordinator.localToWindow(OffsetMath.plus(localPosition, this.getOffset()));
    }

    /**
     * Traced numerically, an offsetInRelative of (-30, 0) and a positionInRoot of (-20, 0) give an
     * offset of (-10, 0).
     */
    public final long getOffset() {
        LookaheadDelegate nodeCoordinator = this.node;
        LookaheadDelegate relativeCoordinator = ResourceUtils.rootDelegate(nodeCoordinator);
        long offsetInRelative = this.localPositionOf(relativeCoordinator.coordinates, 0L);
        long positionInRoot = nodeCoordinator.coordinator.localPositionOf(relativeCoordinator.coordinator, 0L);
        long offset = OffsetMath.minus(offsetInRelative, positionInRoot);
        return offset;
    }

    @Override
    public final long screenToLocal(long position) {
        return OffsetMath.plus(this.node.coordinator.screenToLocal(position), this.getOffset());
    }

    @Override
    public final MediaSession2 getParentCoordinates() {
        if (!this.isAttached()) {
            ErrorReporter.illegalState("LayoutCoordinate operations are only valid when isAttached is true");
        }

        // Walks from the layout node's outer coordinator to the coordinator that wraps it. The
        // result is null if there is no parent or the parent has no lookahead delegate.
        TextLayoutResultValue parent =
                ((TextLayoutResultValue) this.node.coordinator.layoutNode.nodes.outerCoordinator).wrappedBy;

        if (parent != null) {
            LookaheadDelegate delegate = parent.getLookaheadDelegate();
            if (delegate != null) {
                return delegate.coordinates;
            }
        }

        return null;
    }

    @Override
    public final long convertPosition(MediaSession2 sourceCoordinates, long sourcePosition) {
        return this.localPositionOf(sourceCoordinates, sourcePosition);
    }

    @Override
    public final long windowToRoot(long windowSpec) {
        return OffsetMath.plus(this.node.coordinator.windowToRoot(windowSpec), this.getOffset());
    }

    @Override
    public final long rootToLocal(long rootSpec) {
        return this.node.coordinator.rootToLocal(OffsetMath.plus(rootSpec, this.getOffset()));
    }

    @Override
    public final long toParentPosition(long relativeSpec) {
        return this.node.coordinator.toParentPosition(OffsetMath.plus(relativeSpec, this.getOffset()));
    }

    public LayoutCoordinatesWrapper(LookaheadDelegate node) {
        this.node = node;
    }
}
