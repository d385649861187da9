/*
 * Places a context menu at a fixed offset from an anchor's laid-out position. The same object
 * serves as the offset source and, through getPositionProvider, as the menu's position state.
 * Offsets are read from the anchor's current layout, so they are valid only after the anchor has
 * been placed.
 */
package unnamed;

public final class AnchorOffsetProvider implements OffsetProvider, ContextMenuState {
    public final StateScope anchor;
    public final long offset;

    public AnchorOffsetProvider(StateScope anchor, long offset) {
        this.anchor = anchor;
        this.offset = offset;
    }

    @Override // unnamed.OffsetProvider
    public final long getOffset(LayoutCoords coords) {
        LayoutCoords anchorCoords = (LayoutCoords) this.anchor.layoutState.getValue();
        // An anchor with no layout yet is an error. The 0 is returned only if both failure calls
        // come back normally.
        if (anchorCoords == null) {
            StateChecks.reportError("Tried to open context menu before the anchor was placed.");
            Failures.unreachable();
            return 0;
        }
        return coords.offsetFrom(anchorCoords, this.offset);
    }

    @Override // unnamed.OffsetProvider
    public final TextBounds getOffsetAsPosition(LayoutCoords coords) {
        // Reuses getOffset, so the same unplaced-anchor error applies here; the second value
        // passed is 0L.
        return EngineEvents.boundsOf(getOffset(coords), 0L);
    }

    @Override // unnamed.OffsetProvider
    public final ContextMenuState getPositionProvider() {
        // The menu's popup is placed by this provider's anchor and offset.
        return this;
    }
}
