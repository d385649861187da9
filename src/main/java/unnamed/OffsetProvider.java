package unnamed;

/** Where a context menu opens, relative to the layout it is shown in. */
public interface OffsetProvider {
    /** The menu's offset (packed x high, y low) in coords. */
    long getOffset(LayoutCoords coords);

    /** The offset as a collapsed range of bounds. */
    TextBounds getOffsetAsPosition(LayoutCoords coords);

    /** Places the menu's popup. */
    ContextMenuState getPositionProvider();
}
