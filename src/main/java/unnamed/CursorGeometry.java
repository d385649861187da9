package unnamed;

/** Where a text field's cursor stands inside its scroller. */
public final class CursorGeometry {
    /** The cursor's width in dp. */
    private static final float THICKNESS_DP = 2.0f;

    private CursorGeometry() {
    }

    /**
     * The cursor's box for the field-text offset: the layout's caret box (empty when there is no
     * layout yet), made the cursor's width; in Rtl it is mirrored across the field's width.
     */
    public static TextBounds cursorRect(PlacementScope density, int offset, DisplayText text, PendingState layout, boolean rtl, int fieldWidth) {
        TextBounds caret = layout != null ? layout.cursorBoundsAt(text.mapping.mapOffset(offset)) : new TextBounds(0f, 0f, 0f, 0f);
        int thickness = density.P(THICKNESS_DP);
        float left = rtl ? fieldWidth - caret.left - thickness : caret.left;
        float right = rtl ? fieldWidth - caret.left : caret.left + thickness;
        return new TextBounds(left, caret.top, right, caret.bottom);
    }
}
