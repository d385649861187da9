package unnamed;

/**
 * What measures and places a coordinator in the lookahead pass. Its size and position are those the
 * layout will have after the lookahead, kept apart from the coordinator's own; coordinates gives
 * layout coordinates over them.
 */
public abstract class LookaheadDelegate extends SessionHolder {
    public final TextLayoutResultValue coordinator;
    public final LayoutCoordinatesWrapper coordinates;
    /** The lookahead position in the parent, two ints packed in a long (x high, y low). */
    public long position;
    private SceneSettings result;

    public LookaheadDelegate(TextLayoutResultValue coordinator) {
        this.coordinator = coordinator;
        this.coordinates = new LayoutCoordinatesWrapper(this);
    }

    public abstract Placeable measure(long constraints);

    /** Places what this delegate holds, once it is itself placed. */
    public void placeChildren() {
        measureResult().dispatch();
    }

    @Override
    public final SessionHolder child() {
        TextLayoutResultValue wrapped = this.coordinator.wrapped;
        return wrapped != null ? wrapped.getLookaheadDelegate() : null;
    }

    @Override
    public final SessionHolder getParent() {
        TextLayoutResultValue wrappedBy = this.coordinator.wrappedBy;
        return wrappedBy != null ? wrappedBy.getLookaheadDelegate() : null;
    }

    @Override
    public final LayoutTreeNode getLayoutNode() {
        return this.coordinator.layoutNode;
    }

    @Override
    public final MediaSession2 getCoordinates() {
        return this.coordinates;
    }

    @Override
    public final long position() {
        return this.position;
    }

    @Override
    public final SceneSettings measureResult() {
        SceneSettings result = this.result;
        if (result == null) {
            throw new IllegalStateException("LookaheadDelegate has not been measured yet when measureResult is requested.");
        }
        return result;
    }

    /** Takes a lookahead measure result; a change of its alignment lines marks the node's lookahead lines dirty. */
    public final void setMeasureResult(SceneSettings result) {
        SceneSettings old = this.result;
        this.result = result;
        k0((long) result.getStatusCode() << 32 | result.getRetryCount() & 0xffffffffL);
        java.util.Map lines = result.getHeaders();
        java.util.Map oldLines = old != null ? old.getHeaders() : null;
        boolean hasLines = lines != null && !lines.isEmpty();
        boolean hadLines = oldLines != null && !oldLines.isEmpty();
        if ((hasLines || hadLines) && !java.util.Objects.equals(lines, oldLines)) {
            this.coordinator.layoutNode.layoutDelegate.lookaheadPassDelegate.alignmentLines.markDirty();
        }
    }

    @Override
    public final void replace() {
        j0(this.position, 0.0F, null);
    }

    @Override
    public final void j0(long position, float zIndex, OneArgFunction layerBlock) {
        this.position = position;
        // Placing only to move it does not place what it holds again.
        if (this.shallowPlacing) {
            return;
        }
        placeChildren();
    }

    /**
     * The lookahead position of this delegate in ancestor, the sum of the positions on the way up.
     * excludingAgainstAncestor leaves out the positions of delegates placed relative to the ancestor's
     * motion frame, none here, so it does not change the sum.
     */
    public final long positionIn(LookaheadDelegate ancestor, boolean excludingAgainstAncestor) {
        long offset = 0L;
        LookaheadDelegate delegate = this;
        while (delegate != ancestor) {
            offset = IntOffset.plus(offset, delegate.position);
            delegate = delegate.coordinator.wrappedBy.getLookaheadDelegate();
        }
        return offset;
    }
}
