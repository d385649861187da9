package unnamed;

/**
 * What brings a rectangle into view by scrolling: the scroll logic of its scrollable and whether
 * that scrollable runs reversed.
 */
public final class ScrollState {
    public final ScrollAxis scrollAxis;
    public final boolean reverseDirection;

    public ScrollState(ScrollAxis scrollAxis, boolean reverseDirection) {
        this.scrollAxis = scrollAxis;
        this.reverseDirection = reverseDirection;
    }
}
