package unnamed;

/** The scope a scroll runs in: the scroll logic that moves the content. */
public final class ScrollBounds {
    public final ScrollAxis axis;

    public ScrollBounds(ScrollAxis axis) {
        this.axis = axis;
    }
}
