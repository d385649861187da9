package unnamed;

// A timeline change for the item now shown.
public final class TimelineUpdate {
    public final MediaItemRef item;

    public TimelineUpdate(MediaItemRef item) {
        this.item = item;
    }
}
