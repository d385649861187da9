package unnamed;

/** An item kept at an adapter position, moved when items are inserted or removed before it. */
public final class PositionedItem {
    public int position;

    public PositionedItem(int position) {
        this.position = position;
    }
}
