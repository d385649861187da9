package unnamed;

/**
 * A single-line text field's horizontal scroll: the scroll position, the cursor it keeps in view,
 * the text as shown and the source of the field's last layout (an Anchor, or null before one).
 */
public final class HorizontalScrollLayout {
    public final ScrollPosition scroller;
    public final int cursorOffset;
    public final DisplayText text;
    public final ValueProvider3 layoutSource;

    public HorizontalScrollLayout(ScrollPosition scroller, int cursorOffset, DisplayText text, ValueProvider3 layoutSource) {
        this.scroller = scroller;
        this.cursorOffset = cursorOffset;
        this.text = text;
        this.layoutSource = layoutSource;
    }
}
